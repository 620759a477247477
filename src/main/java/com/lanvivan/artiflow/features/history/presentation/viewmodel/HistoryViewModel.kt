/*
 * Keeps the history screen's state: a list of mixed history items held in a StateFlow, plus the ui
 * and dialog state of two interactors that are created on viewModelScope. In init, three tasks are
 * started on the IO dispatcher with the view model passed in, and they read and write its public
 * members. The list is changed only through MutableStateFlow.update, which copies the state and
 * leaves the other fields as they were. setFetchList replaces the whole list.
 * updateMenuVisibleItem switches one item's menu flag. The companion function marks images that
 * match upscale fetch records.
 */
package com.lanvivan.artiflow.features.history.presentation.viewmodel

import android.content.res.Resources
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import storage.Storage as NativeAd
import ads.di.IoDispatcher
import app.history2.HistoryImageActions
import app.di.hilt.BaseInteractorFactory
import app.di.hilt.ImagesDialogInteractorFactory
import app.history.HistoryItemPresentationModel
import app.history.repository.ImageHistoryRepositoryImpl as ImageHistoryRepository
import app.history2.collectLoadStateTask
import app.history2.HistoryItem
import app.history2.HistoryState
import app.history2.MixedHistoryItem
import app.history2.observeHistoryListTask
import app.history2.observeSelectionTask
import app.history2.emptyHistoryState
import app.image.domain.UpscaledImageFetchInfoDomainModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class HistoryViewModel @Inject constructor(
    @IoDispatcher dispatcher: CoroutineDispatcher,
    resources: Resources,
    val historyRepository: ImageHistoryRepository,
    val upscaleFetcher: HistoryImageActions,
    val nativeAd: NativeAd,
    baseInteractorFactory: BaseInteractorFactory,
    imagesDialogInteractorFactory: ImagesDialogInteractorFactory,
) : ViewModel() {

    /**
     * Constructor parameters are exposed again as properties so that the tasks started in init,
     * which get only the view model, can reach them.
     */
    val dispatcher = dispatcher
    val resources = resources

    /**
     * A default Channel() is rendezvous, so a sender waits for a collector of eventsFlow, and each
     * event reaches only one collector.
     */
    val events = Channel<Any>()
    val eventsFlow = events.receiveAsFlow()


    @JvmField val mutableUiState = MutableStateFlow(emptyHistoryState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Both interactors are given viewModelScope, so their work is cancelled when this view model
     * is cleared.
     */
    @JvmField val baseInteractor = baseInteractorFactory.create(viewModelScope)
    internal val imagesDialogInteractor = imagesDialogInteractorFactory.create(viewModelScope)


    val baseInteractorFlow = baseInteractor.uiState
    val imagesDialogFlow = imagesDialogInteractor.dialogState

    /**
     * The three tasks run in parallel with no set order, so none of them can assume that another
     * has already written state.
     */
    init {
        Log.d("HistoryViewModel", "HistoryViewModel: init",)
        viewModelScope.launch(dispatcher, CoroutineStart.DEFAULT) { observeSelectionTask(this@HistoryViewModel) }
        viewModelScope.launch(dispatcher, CoroutineStart.DEFAULT) { observeHistoryListTask(this@HistoryViewModel) }
        viewModelScope.launch(dispatcher, CoroutineStart.DEFAULT) { collectLoadStateTask(this@HistoryViewModel) }
    }

    /**
     * Swaps in the new list as it is, without merging it with the old one.
     */
    fun setFetchList(historyList: List<MixedHistoryItem>) {
        mutableUiState.update { currentState ->
            currentState.copy(
                historyMixedItemList = historyList
            )
        }
    }
    /**
     * Rebuilds every HistoryItem whose item equals itemModel with the same imageBatch and the new
     * visibility. If there are duplicates, all of them change. Items that are not HistoryItem pass
     * through unchanged.
     */
    fun updateMenuVisibleItem(
        isVisible: Boolean,
        itemModel: HistoryItemPresentationModel
    ) {
        // update applies the lambda atomically and runs it again if the state changed in the
        // meantime, so the lambda can run more than once for one call.
        mutableUiState.update { currentState ->
            currentState.copy(historyMixedItemList = currentState.historyMixedItemList.map { mixedItem ->
            when (mixedItem) {
                is HistoryItem -> {
                    // Matching uses equals, so a model that was built again with a different menu
                    // flag may no longer match.
                    if (mixedItem.item == itemModel) {
                        Log.d("HistoryViewModel", "updateMenuVisibleItem visible: "+isVisible)
                        HistoryItem(HistoryItemPresentationModel(mixedItem.item.imageBatch,isVisible))
                    } else mixedItem
                }
                else -> mixedItem
            }
        }
            )
        }
    }

    companion object {
        /**
         * The view model is passed in explicitly, so callers outside the class can apply upscale
         * fetch records to its state. For example, with one record (idImageBatchStorage = 7,
         * indexUpscaledImage = 2), only the image at index 2 of batch 7 gets isUpscaling = true.
         * The other images in batch 7, and all images in other batches, are kept as they are.
         */
        fun updateUpscalingFetchListByFetchList(
            model: HistoryViewModel,
            fetchList: List<UpscaledImageFetchInfoDomainModel>
        ) {
            Log.d("HistoryViewModel", "updateUpscalingFetchListByFetchList fetchList: $fetchList")
            model.mutableUiState.update { currentState ->
                currentState.copy(
                    historyMixedItemList = currentState.historyMixedItemList.map { mixedItem ->
                        if (mixedItem is HistoryItem) {
                            // Every HistoryItem is rebuilt, even if none of its images match. The
                            // menu flag is carried over unchanged.
                            val pm = mixedItem.item
                            HistoryItem(
                                HistoryItemPresentationModel(
                                    pm.imageBatch.copyWithImageInfoList(
                                        ArrayList(pm.imageBatch.imageInfoList.map { image ->
                                            // Check if this image is currently upscaling
                                            val isUpscalingImage = fetchList.find { upscaleFetchInfoModel ->
                                                upscaleFetchInfoModel.idImageBatchStorage == pm.imageBatch.id &&
                                                        upscaleFetchInfoModel.indexUpscaledImage == image.index
                                            }
                                            // Only a matched image is marked as upscaling; the others stay unchanged
                                            if (isUpscalingImage != null) {
                                                Log.d("HistoryViewModel", "updateUpscalingFetchListByFetchList fetchInfo: $isUpscalingImage")
                                                image.copy(isUpscaling = true)
                                            } else {
                                                image
                                            }
                                        })
                                    ),
                                    pm.menuVisible
                                )
                            )
                        } else {
                            mixedItem
                        }
                    }
                )
            }
        }
    }

}
