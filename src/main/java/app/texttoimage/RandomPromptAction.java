/*
 * Singleton action with no state: INSTANCE is the shared value, every RandomPromptAction equals
 * every other, and toString gives "RandomPrompt".
 */
package app.texttoimage;

public final class RandomPromptAction extends TextToImageAction {
    public static final RandomPromptAction INSTANCE = new RandomPromptAction();

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RandomPromptAction)) {
            return false;
        }
        RandomPromptAction other = (RandomPromptAction) object;
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps hashCode consistent with equals, since all instances are equal.
        return -1875309661;
    }

    @Override
    public final String toString() {
        return "RandomPrompt";
    }
}
