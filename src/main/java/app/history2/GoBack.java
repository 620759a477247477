/*
 * Stateless singleton history event: every GoBack equals any other and all share one fixed hash
 * code, so INSTANCE can be compared by value.
 */
package app.history2;

public final class GoBack extends HistoryEvent {
    public static final GoBack INSTANCE = new GoBack();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoBack)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return -5116919;
    }

    @Override
    public String toString() {
        return "GoBack";
    }
}
