package app.grid.draw

import androidx.lifecycle.viewModelScope
import app.history2.CollectImageUrisTask
import app.history2.EmitFirstEventTrigger
import app.history2.HistoryLoadTask
import app.history2.HistoryUriSyncJob
import app.images.ImagesDialogEvent
import callbacks.ImagesDialogCallback
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

// Kind 0 handles images dialog events, any other kind handles history events.
class ProductOffer(private val receiver: HistoryViewModel, private val kind: Int) : (Any) -> Unit {
    override fun invoke(p: Any) {
        when (kind) {
            0 -> {
                // Throws ClassCastException if the kind and the event type disagree.
                val m = p as ImagesDialogEvent
                receiver.imagesDialogInteractor.handleEvent(m, ImagesDialogCallback(receiver, 12))
            }
            else -> {
                val action = p as HistoryEvent
                // Launched tasks run in viewModelScope on this dispatcher, so they are cancelled
                // when the view model is cleared.
                val dispatcher = receiver.dispatcher
                // Menu visibility and size changes apply at once; event types not listed are
                // ignored.
                when (action) {
                    is ResetEvent -> receiver.viewModelScope.launch(dispatcher, block = EmitFirstEventTrigger(receiver, null))
                    is DeleteAllClick -> receiver.viewModelScope.launch(dispatcher, block = HistoryLoadTask(receiver, action.model, null))
                    is DismissHistoryMenuItem -> receiver.updateMenuVisibleItem(false, action.model)
                    is DownloadAllClick -> receiver.viewModelScope.launch(dispatcher, block = CollectImageUrisTask(receiver, action.model, null))
                    is ShareAllClick -> receiver.viewModelScope.launch(dispatcher, block = HistoryUriSyncJob(receiver, action.model, null))
                    is ShowHistoryMenuItem -> receiver.updateMenuVisibleItem(true, action.model)
                    is ClearLoadingEvent -> receiver.historyState.update {
                        // update reapplies the copy if another writer changed the state first, so
                        // the other fields are kept.
                        it.copy(itemMenuOffset = action.offset)
                    }
                    is ImageFetchDao -> receiver.historyState.update {
                        it.copy(historyItemMenuSize = action.size)
                    }
                    is AnimBackgroundType -> receiver.historyState.update {
                        it.copy(historyItemSize = action.size)
                    }
                    is ImageSelectedEvent -> receiver.historyState.update {
                        it.copy(historyScreenSize = action.size)
                    }
                    else -> Unit
                }
            }
        }
    }
}
