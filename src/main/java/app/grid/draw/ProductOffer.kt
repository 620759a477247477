/*
 * Event dispatcher for HistoryViewModel, passed on as a (Any) -> Unit callback: the argument is
 * cast to the event type for its kind and routed to the view model. Long-running work is launched
 * in viewModelScope on the view model's dispatcher, so it is cancelled when the view model is
 * cleared. Menu visibility goes straight to updateMenuVisibleItem, and layout measurements are
 * written into mutableUiState through update.
 */
package app.grid.draw

import androidx.lifecycle.viewModelScope
import app.history2.collectImageUrisTask
import app.history2.emitFirstEventTrigger
import app.history2.historyLoadTask
import app.history2.HistoryUriSyncJob
import app.images.ImagesDialogAction as ImagesDialogEvent
import app.history2.emitSecondEventTrigger
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Kind 0 handles images dialog events, any other kind handles history events.
class ProductOffer(private val receiver: HistoryViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (kind) {
            0 -> {
                val m = p as ImagesDialogEvent
                // The interactor receives the event together with a callback;
                // emitSecondEventTrigger runs in a new coroutine only when the interactor invokes
                // that callback.
                receiver.imagesDialogInteractor.onEvent(m) { receiver.viewModelScope.launch(receiver.dispatcher) { emitSecondEventTrigger(receiver) } }
            }
            else -> {
                // An argument that is not a HistoryEvent throws ClassCastException; HistoryEvent
                // subtypes not listed below reach else and are ignored.
                val action = p as HistoryEvent
                val dispatcher = receiver.dispatcher
                when (action) {
                    is GoBack -> receiver.viewModelScope.launch(dispatcher) { emitFirstEventTrigger(receiver) }
                    is DeleteAllClick -> receiver.viewModelScope.launch(dispatcher) { historyLoadTask(action.model, receiver) }
                    is DismissHistoryMenuItem -> receiver.updateMenuVisibleItem(false, action.model)
                    is DownloadAllClick -> receiver.viewModelScope.launch(dispatcher) { collectImageUrisTask(action.model, receiver) }
                    is ShareAllClick -> receiver.viewModelScope.launch(dispatcher) { receiver.HistoryUriSyncJob(action.model) }
                    is ShowHistoryMenuItem -> receiver.updateMenuVisibleItem(true, action.model)
                    is UpdateHistoryItemMenuOffset -> receiver.mutableUiState.update {
                        // update applies copy to the current state and retries on concurrent
                        // writes, so other fields are kept; the offset arrives packed and is
                        // unpacked before storing.
                        it.copy(itemMenuOffset = unpackIntOffset(action.offset))
                    }
                    is UpdateHistoryItemMenuSize -> receiver.mutableUiState.update {
                        // Each size event arrives packed and is unpacked into its own field,
                        // leaving the other measured sizes untouched.
                        it.copy(historyItemMenuSize = unpackIntSize(action.size))
                    }
                    is UpdateHistoryItemSize -> receiver.mutableUiState.update {
                        it.copy(historyItemSize = unpackIntSize(action.size))
                    }
                    is UpdateHistoryScreenSize -> receiver.mutableUiState.update {
                        it.copy(historyScreenSize = unpackIntSize(action.size))
                    }
                    else -> Unit
                }
            }
        }
    }
}
