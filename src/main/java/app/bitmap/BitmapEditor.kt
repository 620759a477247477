package app.bitmap

import android.content.Context
import android.graphics.Bitmap
import kotlinx.coroutines.flow.MutableStateFlow

class BitmapEditor (private val context: Context) {

    // Use MutableStateFlow to hold the bitmap
    private val _bitmapState = MutableStateFlow<Bitmap?>(null)
    val bitmap: Bitmap?
        get() = _bitmapState.value

    // Set a new bitmap
    fun setBitmap(newBitmap: Bitmap) {
        // Stores a mutable ARGB_8888 copy, so later edits never touch the caller's bitmap.
        _bitmapState.value = newBitmap.copy(Bitmap.Config.ARGB_8888, true)
    }
}
