/*
 * Stateless singleton event: every GoToImageToImageStylesScreenEvent equals every other, all share
 * one constant hash, and each prints as GoToImageToImageStylesScreen, so INSTANCE is enough.
 */
package app.retouch;

public final class GoToImageToImageStylesScreenEvent extends RetouchEvent {
    public static final GoToImageToImageStylesScreenEvent INSTANCE = new GoToImageToImageStylesScreenEvent();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GoToImageToImageStylesScreenEvent);
    }

    @Override
    public final int hashCode() {
        return 870899256;
    }

    @Override
    public final String toString() {
        return "GoToImageToImageStylesScreen";
    }
}
