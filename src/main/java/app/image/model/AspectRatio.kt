package app.image.model

/** Width:height of a generated image. */
enum class AspectRatio(val width: Int, val height: Int) {
    SQUARE(1, 1),
    PORTRAIT(2, 3),
    LANDSCAPE(3, 2),
}
