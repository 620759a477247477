package app.texttoimage

/** A finished text-to-image batch was saved under [imageId]. */
data class SaveImageEvent(val imageId: Long) : TextToImageAction()
