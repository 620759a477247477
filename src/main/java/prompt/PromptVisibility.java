/*
 * UI event carrying one boolean, visible, fixed at construction.
 */
package prompt;

public final class PromptVisibility extends UiEvent {
    public final boolean visible;

    public PromptVisibility(boolean visible) {
        this.visible = visible;
    }

}
