/*
 * Reduces UI state to its current route and handles only changed routes; a newer route cancels
 * handling of the previous one.
 */
package app.main

import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun ObserveScreenStateCoroutine(viewModel: MainViewModel) {
    viewModel.uiStateFlow
        .map { it.currentRoute }
        .distinctUntilChanged()
        .collectLatest { route ->
            HandleRouteChangeCoroutine(viewModel, route)
        }
}
