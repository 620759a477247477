/*
 * Stateless UI event with one shared INSTANCE; any two ClearPromptFieldValue objects are equal,
 * and hashCode returns a fixed constant to match.
 */
package prompt;

public final class ClearPromptFieldValue extends UiEvent {
    public static final ClearPromptFieldValue INSTANCE = new ClearPromptFieldValue();


    /**
     * With no fields, the type check alone decides equality.
     */
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if (!(other instanceof ClearPromptFieldValue)) {
            return false;
        } else {
            ClearPromptFieldValue object1 = (ClearPromptFieldValue)other;
            return true;
        }
    }

    public int hashCode() {
        return 2092659661;
    }

    public String toString() {
        return "ClearPromptFieldValue";
    }
}
