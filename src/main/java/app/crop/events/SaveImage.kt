/*
 * Event carrying the bitmap that the dispatcher passes to saveImage.
 */
package app.crop.events

import android.graphics.Bitmap

data class SaveImage(val bitmap: Bitmap) : CropEvent()
