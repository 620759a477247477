/*
 * UI event wrapping one GenerationMode, exposed as generationMode.
 */
package prompt;

public final class PromptStyleValue extends UiEvent {
    public final GenerationMode generationMode;

    public PromptStyleValue(GenerationMode generationMode) {
        this.generationMode = generationMode;
    }

}
