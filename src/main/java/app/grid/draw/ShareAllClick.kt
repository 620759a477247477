package app.grid.draw

import app.history.HistoryItemPresentationModel

/**
 * Handled by launching HistoryUriSyncJob with this model on the view model dispatcher.
 */
data class ShareAllClick(
    val model: HistoryItemPresentationModel
) : HistoryEvent()
