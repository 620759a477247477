package app.crop.events

import android.graphics.Bitmap
import android.util.Log
import app.crop.OpenCropEvent
import com.lanvivan.artiflow.features.crop.presentation.viewmodel.CropViewModel

/** Tells the screen to close (it pops the crop route). */
suspend fun CropViewModel.goBack() {
    Log.d("CropViewModel", "goBack")
    events.send(OpenCropEvent)
}

/**
 * Keeps the cropped bitmap in the crop saver (the retouch screen collects it as its image), then
 * closes the crop screen.
 */
suspend fun CropViewModel.saveImage(bitmap: Bitmap) {
    cropBitmapSaver.setBitmap(bitmap)
    goBack()
}
