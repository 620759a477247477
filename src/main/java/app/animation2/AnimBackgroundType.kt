package app.animation2

/** What the animated figure background shows in each cell: flipping letter pairs, scaling figures, or nothing. */
enum class AnimBackgroundType {
    LETTER_FLIP,
    FIGURE_SCALE,
    NONE,
}
