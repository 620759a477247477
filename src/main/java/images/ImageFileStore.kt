/*
 * Saves bitmaps as PNG files in one folder under the app's private files directory and deletes
 * them by file URI; save failures come back as ImageSaveError values, while delete failures are
 * thrown.
 */
package images

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import imagesave.ImageSaveError
import imagesave.ImageSaveResult
import imagesave.ImageSaveSuccess
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class ImageFileStore(
    @JvmField val context: Context,
    dispatcher: kotlinx.coroutines.CoroutineDispatcher
) : AccountStore {

    companion object {
        private const val DIR_NAME = "artiflow_package"
    }

    override fun saveBitmap(image: Bitmap): ImageSaveResult {
        // A batch saves its images at the same time: the random part keeps their names apart.
        val fileName = System.currentTimeMillis().toString() + "_" + java.util.UUID.randomUUID() + ".png"
        val f = File(context.filesDir, DIR_NAME)
        if (!f.exists()) {
            f.mkdir()
        }
        val file = File(f, fileName)
        return try {
            FileOutputStream(file).use { fos ->
                image.compress(Bitmap.CompressFormat.PNG, 100, fos)
                ImageSaveSuccess(Uri.fromFile(file))
            }
        } catch (e: IOException) {
            // Covers failures opening or writing the stream; the success URI is built only after
            // compress returns.
            ImageSaveError(e.message ?: "Unknown error occurred, Error saving bitmap to file")
        }
    }

    override fun deleteFile(uri: Uri) {
        // A URI without a path throws IllegalArgumentException, a missing file
        // FileNotFoundException, and a false delete IOException.
        uri.path?.let { path ->
            val file = File(path)
            if (!file.exists()) {
                throw java.io.FileNotFoundException("File does not exist at the specified path")
            }
            val deleted = file.delete()
            if (!deleted) {
                throw java.io.IOException("Failed to delete the file")
            }
        } ?: throw IllegalArgumentException("URI path is null")
    }
}
