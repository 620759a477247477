package app.retouch

import d1.o0_2
import l2.k_2

/**
 * Immutable state; change it only through copy, as the retouch-box collector does.
 */
data class RetouchState(
    val imageBitmap: o0_2?,
    val resultBitmap: o0_2?,
    val imageSize: k_2,
    val sliderPosition: Float,
    val visibleStrokeWidth: Boolean,
    val listPathWrapper: List<PathWrapper>?,
)
