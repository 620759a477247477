/*
 * Exposes Interactor's simple class name as a constant log tag.
 */
package app.ads2;

public abstract class InteractorTag {
    public static final String TAG = Interactor.class.getSimpleName();
}
