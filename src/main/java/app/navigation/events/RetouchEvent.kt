package app.navigation.events

/**
 * What the retouch screen asks of its view model (RetouchEventDispatcher): back, crop, the two
 * rendered bitmaps, pick an image, the boxes, the brush scale, the brush preview flag.
 */
abstract class RetouchEvent
