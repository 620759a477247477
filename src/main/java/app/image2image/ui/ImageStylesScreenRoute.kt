package app.image2image.ui

/**
 * What the image-to-image screen tells its view model (ViewModelEventHandler).
 * [ImageStylesRoute] carries the picked photo.
 */
sealed class ImageStylesScreenRoute

/** The user asks for a photo: the screen opens the gallery picker. */
object StartGenerationEvent : ImageStylesScreenRoute()

/** The loading dialog is closed. */
object DismissDialogEvent : ImageStylesScreenRoute()

/** Access to the photos was refused: open the app's settings. */
object ShowErrorEvent : ImageStylesScreenRoute()

/** The loading dialog is shown (a picked photo is being read). */
object ShowLoadingEvent : ImageStylesScreenRoute()
