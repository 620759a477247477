/*
 * Singleton action with no state: INSTANCE is the shared value, every GoToPremScreenAction equals
 * every other, and toString gives "GoToPremScreen".
 */
package app.texttoimage;

public final class GoToPremScreenAction extends TextToImageAction {
    public static final GoToPremScreenAction INSTANCE = new GoToPremScreenAction();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GoToPremScreenAction)) {
            return false;
        }
        GoToPremScreenAction other = (GoToPremScreenAction) object;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
        return -140025419;
    }

    @Override
    public final String toString() {
        return "GoToPremScreen";
    }
}
