/*
 * Field-less singleton UiEvent: every GoBack equals every other and shares one constant hash, so
 * INSTANCE can stand for all.
 */
package app.texttoimage2;

public final class GoBack extends UiEvent {
    public static final GoBack INSTANCE = new GoBack();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GoBack)) {
            return false;
        }
        GoBack goBack = (GoBack) other;
        return true;
    }

    public int hashCode() {
        return 1322887319;
    }

    public String toString() {
        return "GoBack";
    }
}
