/*
 * Sends text to the language detection API through ApiCalls.runSuspend and turns a successful
 * response into a LanguageDomainModel using LanguageMappers.languageMapper.
 */
package app.langdetect

import app.langdetect2.LanguageDetectionApi
import app.mappers.LanguageMappers
import app.network.ApiFailure
import app.network.ApiResult
import app.network.ApiSuccess
import com.lanvivan.artiflow.shared.langdetector.models.data.LanguageDetectionRequest
import app.network.ApiCalls
import app.mappers.LanguageDomainModel

class LanguageDetector(private val api: LanguageDetectionApi) {
    suspend fun detectLanguage(text: String): ApiResult<LanguageDomainModel> {
        // The API call runs before and outside the try block, so the catch below covers only the
        // mapping step.
        val result = ApiCalls.runSuspend {
            api.detectLanguage(LanguageDetectionRequest(text))
        }
        // A successful response is mapped; failures pass through unchanged.
        return try {
            when (result) {
                is ApiSuccess -> ApiSuccess(LanguageMappers.languageMapper.invoke(result.data))
                is ApiFailure -> result
            }
        } catch (e: Exception) {
            // A mapper exception becomes an ApiFailure with its message; a null message becomes
            // the text "null".
            ApiFailure(e.message.toString())
        }
    }
}
