package app.history2

/** One entry of the history grid: a batch of generated images (HistoryItem) or an ad slot (NativeAdItem). */
sealed class MixedHistoryItem
