package app.crop

/** What the crop view model tells its screen (CropRouteEffect). */
abstract class UpscaleEvent

/** Close the crop screen (the screen's callback pops "crop_route"). */
object OpenCropEvent : UpscaleEvent()

/** The top bar's confirm button: the cropper should crop now and hand the result back as SaveImage. */
object ImageSelectedEvent : UpscaleEvent()
