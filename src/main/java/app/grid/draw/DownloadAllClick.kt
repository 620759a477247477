/*
 * Event carrying one history item; the view model handles it by launching collectImageUrisTask
 * with it.
 */
package app.grid.draw

import app.history.HistoryItemPresentationModel

data class DownloadAllClick(
    val model: HistoryItemPresentationModel
) : HistoryEvent()
