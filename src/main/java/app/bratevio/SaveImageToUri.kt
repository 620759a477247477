/*
 * Downloads one image, saves it to local storage and builds its domain model, or returns null if
 * any step fails. The entry's index is position + 1, so the URL at position 0 becomes image 1. Its
 * isPrem flag comes from the repository's premiumPref.
 */
package app.bratevio

import android.graphics.Bitmap
import android.net.Uri
import app.image.domain.ImageInfoDomainModel
import app.result.Failure
import app.result.Success
import app.network.ApiCalls
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first

class SaveImageToUri(
    private val url: String, private val repository: LocalImageStorageRepository,
    private val position: Int
) {
    suspend fun save(): ImageInfoDomainModel? {
        val uri = try {
            when (val bitmap = ApiCalls.loadBitmap(url)) {
                is Success -> when (val imageFile = repository.imageStorageManager.saveBitmap(bitmap.value as Bitmap)) {
                    is Success -> imageFile.value as Uri
                    is Failure -> null
                }
                is Failure -> null
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
        // Premium state is read only after the image is saved, so a failed download returns null
        // without touching premiumPref.
        if (uri == null) return null
        val premiumPref = repository.premiumPref
        // A premium state that is already true skips reading the stored flag
        val isPrem = if (premiumPref.premiumState.value == true) {
            true
        } else {
            // Suspends until observePremium emits, then uses that first value.
            premiumPref.observePremium().first()
        }
        return ImageInfoDomainModel(position + 1, uri, null, null, isPrem)
    }
}
