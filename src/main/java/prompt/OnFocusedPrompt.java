/*
 * Prompt event carrying whether the prompt is focused, with equality and hashing based on that
 * single flag.
 */
package prompt;

public final class OnFocusedPrompt extends PromptEvent {
    public final boolean isFocusedPrompt;

    public OnFocusedPrompt(boolean isFocusedPrompt) {
        this.isFocusedPrompt = isFocusedPrompt;
    }


    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if (!(other instanceof OnFocusedPrompt)) {
            return false;
        } else {
            OnFocusedPrompt object1 = (OnFocusedPrompt)other;
            return isFocusedPrompt == object1.isFocusedPrompt;
        }
    }

    /**
     * Maps true to 1 and false to 0, so events that are equal always share a hash code.
     */
    public int hashCode() {
        int result = this.isFocusedPrompt ? 1 : 0;
        return result != 0 ? 1 : result;
    }

    public String toString() {
        return "OnFocusedPrompt(isFocusedPrompt=" + isFocusedPrompt + ")";
    }
}
