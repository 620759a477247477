/*
 * Wraps one history entry so it fits in the mixed list shared with ad items.
 */
package app.history2

import app.history.HistoryItemPresentationModel

data class HistoryItem(
    val item: HistoryItemPresentationModel
): MixedHistoryItem()
