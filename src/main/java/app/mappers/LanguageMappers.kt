package app.mappers

import com.lanvivan.artiflow.shared.langdetector.models.data.LanguageDetectionResponse

/**
 * The detected language of a text: isEnglish when the most likely language is English.
 */
data class LanguageDomainModel(val language: String?, val isEnglish: Boolean)

object LanguageMappers {

    /** Maps the language-detection answer; its first detection is the most likely language. */
    val languageMapper: (LanguageDetectionResponse) -> LanguageDomainModel = { response ->
        val language = response.data.detections.firstOrNull()?.language
        LanguageDomainModel(language, language == "en")
    }
}
