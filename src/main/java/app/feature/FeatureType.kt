package app.feature

/** The feature an image is picked for. */
enum class FeatureType {
    RETOUCH_IMAGE,
}
