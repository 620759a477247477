package app.imagetoimage2

import android.net.Uri
import com.lanvivan.artiflow.features.image2image.presentation.viewmodels.ImageToImageViewModel

/**
 * Loads the bitmap behind [imageUri], hands it to the bitmap holder of [ImageToImageViewModel.phoneBitmapSaver]
 * and then sends [ClearLoadingEvent] to [ImageToImageViewModel.events].
 */
suspend fun ImageToImageViewModel.loadBitmapFromUriSuspend(imageUri: Uri) {
    val bitmap = decodeBitmapFromUri(phoneBitmapSaver.context, imageUri) ?: return
    phoneBitmapSaver.setBitmap(bitmap)
    // Sent after the bitmap is stored, so handlers see the new bitmap. A failed load sends
    // nothing.
    events.send(ClearLoadingEvent)
}
