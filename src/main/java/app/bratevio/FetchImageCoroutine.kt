/*
 * Wraps an image fetch as a suspend function object; invoking it sends the stored request id
 * through the repository's API and returns the untyped response.
 */
package app.bratevio

import com.lanvivan.artiflow.shared.imagecommons.models.data.midjorney.fetch.BratevioImageFetchRequest

class FetchImageCoroutine(private val repository: BratevioRepository, private val requestId: String) :
    suspend () -> Any? {
    override suspend fun invoke(): Any? {
        return repository.brateVioApi.fetchImage(BratevioImageFetchRequest(requestId))
    }
}
