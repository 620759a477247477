package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableStateFlow

class BitmapEditor (val context: Context) {

    // Use MutableStateFlow to hold the bitmap
    val bitmapState = MutableStateFlow<Bitmap?>(null)
    val bitmap: Bitmap?
        get() = bitmapState.value

    // Set a new bitmap
    fun setBitmap(newBitmap: Bitmap) {
        // Stores a mutable ARGB_8888 copy, so later edits never touch the caller's bitmap.
        bitmapState.value = newBitmap.copy(Bitmap.Config.ARGB_8888, true)
    }
}
