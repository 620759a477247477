package app.image.domain

/**
 * Domain request type; converted to and from app.imagebatch.RequestType by name.
 */
enum class RequestType {
    TEXT_TO_IMAGE,
    IMAGE_TO_IMAGE,
}
