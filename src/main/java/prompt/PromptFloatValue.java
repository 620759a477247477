/*
 * UI event that carries one float value, held in iconRes.
 */
package prompt;

public final class PromptFloatValue extends UiEvent {
    public final float iconRes;

    public PromptFloatValue(float iconRes) {
        this.iconRes = iconRes;
    }

}
