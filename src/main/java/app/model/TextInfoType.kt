package app.model

/** Which text the text-info screen shows. */
enum class TextInfoType {
    PRIVACY_POLICY,
    TERMS_OF_USE,
}
