@file:JvmName("HistoryStates")

package app.history2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.image.domain.UpscaledImageFetchInfoDomainModel

/**
 * HistoryState.copy for the Java continuations: a set bit of [mask] keeps the current field, a clear
 * bit takes the given value. Bits follow the fields: 0 itemMenuOffset, 1 historyItemSize,
 * 2 historyScreenSize, 3 historyItemMenuSize, 4 historyMixedItemList, 5 upscalingFetchList,
 * 6 countLoadingImages. Offsets and sizes come packed in a long (x/width high, y/height low).
 */
@Suppress("UNCHECKED_CAST")
fun copy(
    state: HistoryState,
    itemMenuOffset: Long,
    historyItemSize: Long,
    historyScreenSize: Long,
    historyItemMenuSize: Long,
    historyMixedItemList: List<*>?,
    upscalingFetchList: List<*>?,
    countLoadingImages: Int,
    mask: Int,
): HistoryState = HistoryState(
    itemMenuOffset = if (mask and 1 != 0) state.itemMenuOffset else IntOffset((itemMenuOffset shr 32).toInt(), itemMenuOffset.toInt()),
    historyItemSize = if (mask and 2 != 0) state.historyItemSize else unpackSize(historyItemSize),
    historyScreenSize = if (mask and 4 != 0) state.historyScreenSize else unpackSize(historyScreenSize),
    historyItemMenuSize = if (mask and 8 != 0) state.historyItemMenuSize else unpackSize(historyItemMenuSize),
    historyMixedItemList = if (mask and 16 != 0) state.historyMixedItemList else historyMixedItemList as List<MixedHistoryItem>,
    upscalingFetchList = if (mask and 32 != 0) state.upscalingFetchList else upscalingFetchList as List<UpscaledImageFetchInfoDomainModel>,
    countLoadingImages = if (mask and 64 != 0) state.countLoadingImages else countLoadingImages,
)

private fun unpackSize(packed: Long) = IntSize((packed shr 32).toInt(), packed.toInt())

/** The state of a history screen with nothing measured or loaded yet. */
fun emptyHistoryState(): HistoryState =
    HistoryState(IntOffset.Zero, IntSize.Zero, IntSize.Zero, IntSize.Zero, emptyList(), emptyList(), 0)
