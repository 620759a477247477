@file:JvmName("RetouchStates")

package app.retouch

import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntSize

/**
 * RetouchState.copy for the Java actions: each set bit of [mask] keeps the current field, a clear bit
 * takes the given value. Bits follow the fields (0 imageBitmap, 1 resultBitmap, 2 imageSize,
 * 3 sliderPosition, 4 visibleStrokeWidth, 5 listPathWrapper); resultBitmap is never given here, so it is
 * always kept.
 */
fun copy(
    state: RetouchState,
    imageBitmap: ImageBitmap?,
    imageSize: Long,
    sliderPosition: Float,
    visibleStrokeWidth: Boolean,
    listPathWrapper: List<*>?,
    mask: Int,
): RetouchState {
    @Suppress("UNCHECKED_CAST")
    return RetouchState(
        imageBitmap = if (mask and 1 != 0) state.imageBitmap else imageBitmap,
        resultBitmap = state.resultBitmap,
        imageSize = if (mask and 4 != 0) state.imageSize else IntSize(imageSize.shr(32).toInt(), imageSize.toInt()),
        sliderPosition = if (mask and 8 != 0) state.sliderPosition else sliderPosition,
        visibleStrokeWidth = if (mask and 16 != 0) state.visibleStrokeWidth else visibleStrokeWidth,
        listPathWrapper = if (mask and 32 != 0) state.listPathWrapper else listPathWrapper as List<bitmap.PathWrapper>?,
    )
}
