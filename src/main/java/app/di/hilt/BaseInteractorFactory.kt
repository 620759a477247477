package app.di.hilt

import app.common.AppViewModel
import kotlinx.coroutines.CoroutineScope

/** Builds the per-scope base interactor (app-wide UI state, snackbars, toasts) of a view model. */
fun interface BaseInteractorFactory {
    fun create(viewModelScope: CoroutineScope): AppViewModel
}
