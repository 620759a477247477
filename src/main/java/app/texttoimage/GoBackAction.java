/*
 * Singleton action with no state: INSTANCE is the shared value, every GoBackAction equals every
 * other, and toString gives "GoBack".
 */
package app.texttoimage;

public final class GoBackAction extends TextToImageAction {
    public static final GoBackAction INSTANCE = new GoBackAction();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GoBackAction)) {
            return false;
        }
        GoBackAction other = (GoBackAction) object;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
        return -1950255477;
    }

    @Override
    public final String toString() {
        return "GoBack";
    }
}
