/*
 * Holds the retouch screen's immutable UI state; changes are made on new copies, as the retouch
 * box collector does for listPathWrapper.
 */
package app.retouch

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize
import bitmap.PathWrapper

data class RetouchState(
    @JvmField val imageBitmap: ImageBitmap?,
    val resultBitmap: ImageBitmap?,
    val imageSize: IntSize,
    val sliderPosition: Float,
    val visibleStrokeWidth: Boolean,
    @JvmField val listPathWrapper: List<PathWrapper>?,
)
