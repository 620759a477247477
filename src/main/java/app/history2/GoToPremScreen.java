/*
 * Stateless singleton history event: equals accepts any GoToPremScreen and hashCode returns a
 * constant, so equal instances hash alike, and toString prints the name.
 */
package app.history2;

public final class GoToPremScreen extends HistoryEvent {
    public static final GoToPremScreen INSTANCE = new GoToPremScreen();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoToPremScreen)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -1140754125;
    }

    @Override
    public String toString() {
        return "GoToPremScreen";
    }
}
