package app.texttoimage2;

/**
 * Singleton UiEvent with no state, reached through INSTANCE, whose equals matches any
 * GoToPremScreen object.
 */
public final class GoToPremScreen extends UiEvent {
    public static final GoToPremScreen INSTANCE = new GoToPremScreen();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoToPremScreen)) {
            return false;
        }
        GoToPremScreen goToPremScreen = (GoToPremScreen) other;
        return true;
    }

    public int hashCode() {
        // A constant hash agrees with equals treating all instances as one.
        return 1940047809;
    }

    public String toString() {
        return "GoToPremScreen";
    }
}
