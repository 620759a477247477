package app.retouch

import androidx.compose.ui.graphics.ImageBitmap as o0_2
import androidx.compose.ui.unit.IntSize as k_2
import bitmap.PathWrapper

/**
 * Immutable state; change it only through copy, as the retouch-box collector does.
 */
data class RetouchState(
    @JvmField val imageBitmap: o0_2?,
    val resultBitmap: o0_2?,
    val imageSize: k_2,
    val sliderPosition: Float,
    val visibleStrokeWidth: Boolean,
    @JvmField val listPathWrapper: List<PathWrapper>?,
)
