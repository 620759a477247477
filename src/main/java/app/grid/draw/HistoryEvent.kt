package app.grid.draw

/**
 * What the History screen asks of its view model (ProductOffer kind 1): back, delete/download/share a
 * batch, show/hide a batch's menu, and the measured sizes used to place that menu.
 */
abstract class HistoryEvent
