package app.langdetect2;

import com.lanvivan.artiflow.shared.langdetector.models.data.LanguageDetectionRequest;
import com.lanvivan.artiflow.shared.langdetector.models.data.LanguageDetectionResponse;

import hl.w0_2;

import il.k_2;
import il.o_2;

import kotlin.coroutines.Continuation;

public interface LanguageDetectionApi {
    @k_2({"Content-Type: application/json", "Authorization: Bearer YOUR_API_KEY"})
    @o_2("0.2/detect")
    Object detectLanguage(@il.a_2 LanguageDetectionRequest languageDetectionRequest, Continuation<? super w0_2<LanguageDetectionResponse>> continuation);
}
