package app.imagebatch

/**
 * Stored form of the request type; rows keep it by name.
 */
enum class RequestType {
    TEXT_TO_IMAGE,
    IMAGE_TO_IMAGE,
}
