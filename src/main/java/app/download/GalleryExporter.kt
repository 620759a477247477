/*
 * Copies an image the app holds into shared storage through MediaStore and reports either the new
 * gallery uri or an error message as a NetworkResult. fetch only unpacks a DownloadRequest into
 * saveImage, which does all its work on Dispatchers.IO. saveImage inserts a MediaStore row,
 * streams the source bytes into it, and deletes the row if the copy fails. Cancellation is
 * rethrown, and any other exception becomes a Failure.
 */
package app.download

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import app.network.NetworkResult
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Copies images the app generated into the public gallery (Pictures/Artiflow): "download" and
 * "save" of the images dialog. Names are cut to 60 characters of letters, digits, '_' and '-'.
 */
class GalleryExporter(private val context: Context) {

    suspend fun fetch(request: DownloadRequest): NetworkResult<Uri> = saveImage(request.uri, request.displayName)

    suspend fun saveImage(uri: Uri, name: String): NetworkResult<Uri> = withContext(Dispatchers.IO) {
        try {
            val resolver = context.contentResolver
            // For example, "My cat!.v2" becomes "My_cat_v2.png": each run of other characters
            // becomes one underscore, and underscores at the ends are trimmed.
            val fileName = name.replace(Regex("[^A-Za-z0-9_-]+"), "_").trim('_').take(60).ifEmpty { "artiflow" } + ".png"
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                // RELATIVE_PATH is set only from Android 10, so older versions get no subfolder
                // from these values.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/Artiflow")
                }
            }
            val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                ?: return@withContext NetworkResult.Failure("The gallery refused the image")
            try {
                val input = resolver.openInputStream(uri) ?: error("Cannot read $uri")
                input.use { source ->
                    val output = resolver.openOutputStream(target) ?: error("Cannot write $target")
                    output.use { source.copyTo(it) }
                }
            } catch (e: Exception) {
                // This drops the row, so a failed copy leaves no empty entry in the gallery. The
                // rethrow reaches the outer catch, which turns it into a Failure.
                resolver.delete(target, null, null)
                throw e
            }
            NetworkResult.Success(target)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            NetworkResult.Failure(e.message.toString())
        }
    }
}
