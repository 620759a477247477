package app.grid.draw

import app.history.HistoryItemPresentationModel

/**
 * Handled synchronously by updateMenuVisibleItem(true, model); no coroutine is launched.
 */
data class ShowHistoryMenuItem(
    val model: HistoryItemPresentationModel
) : HistoryEvent()
