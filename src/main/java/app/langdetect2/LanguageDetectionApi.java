/*
 * Retrofit interface for a language detection endpoint: a suspend call that POSTs the request as a
 * JSON body to the relative path 0.2/detect, with fixed headers, and returns the raw Response
 * wrapping a LanguageDetectionResponse.
 */
package app.langdetect2;

import com.lanvivan.artiflow.shared.langdetector.models.data.LanguageDetectionRequest;
import com.lanvivan.artiflow.shared.langdetector.models.data.LanguageDetectionResponse;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface LanguageDetectionApi {
    @Headers({"Content-Type: application/json", "Authorization: Bearer YOUR_API_KEY"})
    @POST("0.2/detect")
    Object detectLanguage(@Body LanguageDetectionRequest languageDetectionRequest, Continuation<? super Response<LanguageDetectionResponse>> continuation);
}
