/*
 * UI event wrapping one ImageStyleModel, exposed as image.
 */
package prompt;

import app.image.model.ImageStyleModel;

public final class PromptImageValue extends UiEvent {
    public final ImageStyleModel image;

    public PromptImageValue(ImageStyleModel imageModel) {
        this.image = imageModel;
    }

}
