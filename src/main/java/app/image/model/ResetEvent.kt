package app.image.model

/** The batch's presentation style (ImageBatchPresentationModel.styleItem) is an [ImageStyleModel]. */
typealias ResetEvent = ImageStyleModel
