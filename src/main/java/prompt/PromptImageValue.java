package prompt;

import app.image.model.ImageModel;

/**
 * UI event carrying the chosen ImageModel.
 */
public final class PromptImageValue extends UiEvent {
    public final ImageModel image;

    public PromptImageValue(ImageModel imageModel) {
        this.image = imageModel;
    }

}
