/*
 * Exposes Receiver's simple class name as a constant log tag.
 */
package app.ads2;

public abstract class ReceiverTag {
    public static final String TAG = Receiver.class.getSimpleName();
}
