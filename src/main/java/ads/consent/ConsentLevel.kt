package ads.consent

/** Consent level read from the IAB TCF purpose strings (see ads.ConsentManager.hasFullConsent). */
enum class ConsentLevel { ALL, NONPERSONALIZED, LIMITED, NONE, UNCLEAR }
