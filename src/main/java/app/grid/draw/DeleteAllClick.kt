/*
 * Event carrying one history item; the view model handles it by launching historyLoadTask with it.
 */
package app.grid.draw

import app.history.HistoryItemPresentationModel

data class DeleteAllClick(
    val model: HistoryItemPresentationModel
) : HistoryEvent()
