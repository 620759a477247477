/*
 * Stateless singleton event: any GoToCropScreenEvent equals any other, all share one fixed hash
 * and print as GoToCropScreen, so INSTANCE suffices.
 */
package app.retouch;

public final class GoToCropScreenEvent extends RetouchEvent {
    public static final GoToCropScreenEvent INSTANCE = new GoToCropScreenEvent();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GoToCropScreenEvent);
    }

    @Override
    public final int hashCode() {
        return -768478271;
    }

    @Override
    public final String toString() {
        return "GoToCropScreen";
    }
}
