/*
 * Immutable history screen state that pairs layout offsets and sizes with the mixed history-and-ad
 * list, the pending upscale fetch infos and a count of loading images.
 */
package app.history2

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import app.image.domain.UpscaledImageFetchInfoDomainModel

data class HistoryState(
    val itemMenuOffset: IntOffset,
    val historyItemSize: IntSize,
    val historyScreenSize: IntSize,
    val historyItemMenuSize: IntSize,
    val historyMixedItemList: List<MixedHistoryItem>,
    val upscalingFetchList: List<UpscaledImageFetchInfoDomainModel>,
    val countLoadingImages: Int,
)
