/*
 * Stateless UI event with one shared INSTANCE; any two CloseNeedShowAdDialog objects are equal,
 * and hashCode returns a fixed constant to match.
 */
package prompt;

public final class CloseNeedShowAdDialog extends UiEvent {
    public static final CloseNeedShowAdDialog INSTANCE = new CloseNeedShowAdDialog();


    /**
     * With no fields, the type check alone decides equality.
     */
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if (!(other instanceof CloseNeedShowAdDialog)) {
            return false;
        } else {
            CloseNeedShowAdDialog object1 = (CloseNeedShowAdDialog)other;
            return true;
        }
    }

    public int hashCode() {
        return -1615512197;
    }

    public String toString() {
        return "CloseNeedShowAdDialog";
    }
}
