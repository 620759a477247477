/*
 * Defines the one shared retouch event for moving to the crop screen. Any two instances are equal,
 * all of them hash to one constant, and toString returns the class name.
 */
package app.navigation.events;

public final class GoToCropScreen extends RetouchEvent {

    public static final GoToCropScreen INSTANCE = new GoToCropScreen();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoToCropScreen)) {
            return false;
        }
        GoToCropScreen other = (GoToCropScreen) o;
        return true;
    }
    @Override
    public int hashCode() {
        return 1019600890;
    }
    @Override
    public String toString() {
        return "GoToCropScreen";
    }
}
