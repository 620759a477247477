package app.image.domain

/**
 * Domain style of a request. Its constants carry the same names as the presentation styles
 * (app.image.model.ImageStyleModel) and app.imagebatch.StyleItem, because they are converted by
 * name (valueOf).
 */
enum class ImageStyle {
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
