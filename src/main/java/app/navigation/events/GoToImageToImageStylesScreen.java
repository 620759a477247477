/*
 * Defines the one shared retouch event for moving to the image-to-image styles screen. Equality
 * holds for any instance of the class, the hash is one fixed constant, and toString returns the
 * class name.
 */
package app.navigation.events;

public final class GoToImageToImageStylesScreen extends RetouchEvent {

    public static final GoToImageToImageStylesScreen INSTANCE = new GoToImageToImageStylesScreen();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoToImageToImageStylesScreen)) {
            return false;
        }
        GoToImageToImageStylesScreen other = (GoToImageToImageStylesScreen) o;
        return true;
    }
    @Override
    public int hashCode() {
        return 1762292401;
    }
    @Override
    public String toString() {
        return "GoToImageToImageStylesScreen";
    }
}
