/*
 * Stateless history event: every GoBack equals every other, hashes to one constant and prints as
 * "GoBack"; INSTANCE serves as the shared value.
 */
package app.grid.draw;

public final class GoBack extends HistoryEvent {
    public static final GoBack INSTANCE = new GoBack();

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoBack)) {
            return false;
        }
        GoBack goBack = (GoBack) other;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1355880762;
    }

    @Override
    public final String toString() {
        return "GoBack";
    }
}
