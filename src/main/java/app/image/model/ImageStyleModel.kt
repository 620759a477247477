package app.image.model

/**
 * The image styles the user can pick in the styles grid. Names match the domain style
 * (app.image.domain.ImageStyle) and the stored StyleItem, which are converted by name.
 */
enum class ImageStyleModel {
    ANIME,
    CARTOON,
    REALISTIC,
    FANTASY,
    CYBERPUNK,
    WATERCOLOR,
    OIL_PAINTING,
    PIXEL_ART,
    SKETCH,
    COMIC,
}
