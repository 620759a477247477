/*
 * Event handled by calling updateMenuVisibleItem with false and the carried history item.
 */
package app.grid.draw

import app.history.HistoryItemPresentationModel

data class DismissHistoryMenuItem(
    val model: HistoryItemPresentationModel
) : HistoryEvent()
