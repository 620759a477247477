/*
 * Exposes Mediator's simple class name as a constant log tag.
 */
package app.ads2;

public abstract class MediatorTag {
    public static final String TAG = Mediator.class.getSimpleName();
}
