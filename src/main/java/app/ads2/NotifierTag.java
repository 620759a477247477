/*
 * Exposes Notifier's simple class name as a constant log tag.
 */
package app.ads2;

public abstract class NotifierTag {
    public static final String TAG = Notifier.class.getSimpleName();
}
