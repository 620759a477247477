package app.bitmap

import android.graphics.Bitmap

/** The name the retouch dispatcher uses for [BitmapEditor.setBitmap]. */
fun BitmapEditor.save(bitmap: Bitmap) = setBitmap(bitmap)
