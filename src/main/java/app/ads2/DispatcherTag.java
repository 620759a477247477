/*
 * Exposes Dispatcher's simple class name as a constant log tag.
 */
package app.ads2;

public abstract class DispatcherTag {
    public static final String TAG = Dispatcher.class.getSimpleName();
}
