package app.image.domain

/**
 * Domain generation model; converted to and from app.imagebatch.ImageModelType by name.
 */
enum class ModelGeneration {
    BRATEVIO,
    STABLE_DIFFUSION,
}
