/*
 * Holds a tag string equal to AdsReceiver's simple class name.
 */
package app.ads2;

public abstract class LogTagHolder {
    public static final String TAG = AdsReceiver.class.getSimpleName();
}
