package app.imagebatch

/**
 * Stored style of a batch or fetch row, kept by name: the ImageStyle names plus NO_STYLE for a
 * request without a style.
 */
enum class StyleItem {
    NO_STYLE,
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
