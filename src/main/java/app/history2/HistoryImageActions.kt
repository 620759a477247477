package app.history2

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import app.network.NetworkResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/** What the history screen does with the images of a batch: save them to the gallery, or share them. */
interface HistoryImageActions {
    /** Saves every image (nulls skipped) to the gallery; emits Success(Unit) or Failure(message) once. */
    fun fetchImages(uris: List<Uri?>): Flow<Any>

    /** Opens the share sheet with the images (nulls skipped) of the batch [taskId]. */
    suspend fun syncUris(uris: List<Uri?>, taskId: String?)
}

/** [HistoryImageActions] on MediaStore (Pictures/Artiflow) and an ACTION_SEND_MULTIPLE chooser. */
class MediaStoreHistoryImageActions(private val context: Context) : HistoryImageActions {

    override fun fetchImages(uris: List<Uri?>): Flow<Any> = flow {
        val result = try {
            uris.filterNotNull().forEach { saveToGallery(it) }
            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            Log.e("HistoryImageActions", "fetchImages error", e)
            NetworkResult.Failure(e.message ?: "download error")
        }
        emit(result)
    }

    private fun saveToGallery(source: Uri) {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "artiflow_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/Artiflow")
            }
        }
        val target = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: error("MediaStore insert failed")
        try {
            resolver.openInputStream(source).use { input ->
                requireNotNull(input) { "cannot read $source" }
                resolver.openOutputStream(target).use { output ->
                    requireNotNull(output) { "cannot write $target" }
                    input.copyTo(output)
                }
            }
        } catch (e: Exception) {
            resolver.delete(target, null, null)
            throw e
        }
    }

    override suspend fun syncUris(uris: List<Uri?>, taskId: String?) {
        val images = ArrayList(uris.filterNotNull())
        if (images.isEmpty()) return
        val send = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
            type = "image/*"
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, images)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        Log.d("HistoryImageActions", "share ${images.size} images of $taskId")
        context.startActivity(chooser)
    }
}
