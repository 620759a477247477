package app.crop.events

/** What the crop screen asks of its view model (CropEventDispatcher): go back, or save the cropped bitmap. */
abstract class CropEvent
