package app.image.model

/**
 * Presentation request type of an image batch (ImageBatchPresentationModel.requestType). Same
 * names as app.image.domain.RequestType and app.imagebatch.RequestType, converted by name.
 */
enum class InvokeEvent {
    TEXT_TO_IMAGE,
    IMAGE_TO_IMAGE,
}
