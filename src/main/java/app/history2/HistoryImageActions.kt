package app.history2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import app.download.GalleryExporter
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
    private val gallery = GalleryExporter(context)

    override fun fetchImages(uris: List<Uri?>): Flow<Any> = flow {
        val result = try {
            uris.filterNotNull().forEach { uri ->
                val saved = gallery.saveImage(uri, "artiflow_${System.currentTimeMillis()}")
                if (saved is NetworkResult.Failure) error(saved.message)
            }
            NetworkResult.Success(Unit)
        } catch (e: Exception) {
            Log.e("HistoryImageActions", "fetchImages error", e)
            NetworkResult.Failure(e.message ?: "download error")
        }
        emit(result)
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
