/*
 * Loads a native ad for every ad placeholder concurrently, then stores the resulting list in the
 * view model.
 */
package app.history2

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal suspend fun loadAllAdsTask(
    items: List<MixedHistoryItem>,
    scope: CoroutineScope,
    viewModel: HistoryViewModel,
) {
    // awaitAll keeps the input order, so every item stays in its position.
    val result = items
        .map { item ->
            scope.async {
                loadNativeAdTask(item, viewModel)
            }
        }
        .awaitAll()

    viewModel.setFetchList(result)
}
