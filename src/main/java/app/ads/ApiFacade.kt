package app.ads

import app.langdetect.LanguageDetector

/**
 * The remote services the styles-and-prompt panel calls: language detection of the prompt
 * (only English prompts are sent).
 */
class ApiFacade(
    val languageDetector: LanguageDetector,
)
