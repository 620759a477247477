/*
 * Holds the state of an image dialog in one MutableStateFlow and changes it in response to user
 * actions and background flows. The init block starts long-lived collectors on the given scope,
 * and one of them watches the selected batch timestamp to load or clear the shown batch. onEvent
 * turns each dialog action into a state update or a coroutine on the given dispatcher that works
 * through the repository, a messenger and helper classes handed this interactor. All changes go
 * through uiState.update, so each one rebuilds the state with copy rather than changing it in
 * place.
 */
package app.images

import android.app.Application
import android.util.Log
import app.ads.ImagesDialogRepositoryImpl
import app.network.collect as handleResult
import app.di.hilt.BaseInteractorFactory
import app.download.toDownloadRequest
import app.image.mapper.mapLinkToDomain
import app.image.mapper.mapToDomainModel
import app.image.mapper.mapToLocalModel
import app.image.model.BratevioIntermediateImagePresentationModel
import adservices.CacheStore
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import presentation.ImagesDialogPresentationModel
import settings.IntentNavigator
import com.lanvivan.artiflow.R

class ImagesInteractor(
    val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    baseInteractorFactory: BaseInteractorFactory,
    private val application: Application,
    private val intentNavigator: IntentNavigator,
    val repository: ImagesDialogRepositoryImpl,
    val rewardedAd: CacheStore,
) {

    val messenger = baseInteractorFactory.create(scope)
    /**
     * The dialog starts closed and empty: both flags are false, the nullable fields are null, the
     * list is empty and the job counter is 0.
     */
    val uiState = MutableStateFlow(ImageDialogState(false, false, null, null, null, false, emptyList(), 0))
    val dialogState: StateFlow<ImageDialogState> = uiState.asStateFlow()

    init {
        scope.launch(dispatcher) {
            // distinctUntilChanged means only a change of timestamp restarts the batch load, so
            // other state updates do not reload it.
            val imageBatchFlow = dialogState.map { it.currentShowingImagesId }.distinctUntilChanged()
            // collectLatest cancels the inner batch collection from the previous timestamp, so a
            // batch that is no longer selected can never overwrite the model.
            imageBatchFlow.collectLatest { selectedBatchStampId ->
                if (selectedBatchStampId == null) {
                    // A null timestamp, as set by reset, clears the shown model.
                    setPresentationModel(null)
                } else {
                    repository.imageGenerationStorageRepository.getImageBatchFlow(timestamp = selectedBatchStampId)
                        .collectLatest { HandleAllBatchModelsCoroutine(this@ImagesInteractor, null).invoke(it, null) }
                }
            }
        }
        // Premium status is read only once, at construction, so a later change does not start or
        // stop this collector.
        if (!messenger.uiState.value.isPremium) {
            scope.launch { ImagesLoadingCollector(this@ImagesInteractor).collect() }
        }
        scope.launch {
            repository.generationState
                .collectLatest { ProgressCollector(this@ImagesInteractor, null).invoke(it, null) }
        }

        // The upscaling collector runs on the scope's own context, while the batch watcher above
        // uses the injected dispatcher.
        scope.launch { UpscalingFlowCollector(this@ImagesInteractor).collect() }
    }

    fun onEvent(
        event: ImagesDialogAction,
        onGoToPremium: () -> Unit,
    ) {
        when (event) {
            is HideImagesDialogEvent -> reset()
            is GoToPremiumEvent -> onGoToPremium()
            is ShowStoragePermissionDialogEvent -> {
                uiState.update {
                    it.copy(
                        visibleCustomDialogStoragePermission = true
                    )
                }
            }

            is ImageUriAction -> {
                val imageUri = event.uri
                val imageInfo = event.imageInfo
                // Returning appState unchanged when no batch is shown makes the action do nothing;
                // update may run this lambda more than once under contention, so it must stay free
                // of side effects.
                uiState.update { appState ->
                    val imageBatchModel = appState.imagesDialogPresentationModel?.imageBatch
                        ?: return@update appState
                    appState.copy(
                        imagesDialogPresentationModel = ImagesDialogPresentationModel(
                            imageBatchModel.copyWithImageInfoList(
                                imageInfoList = imageBatchModel.imageInfoList.mapTo(ArrayList()) { model ->
                                    if (model == imageInfo) {
                                        model.copy(
                                            uri = imageUri,
                                            isPrem = false
                                        )
                                    } else {
                                        model
                                    }
                                }
                            )
                        )
                    )
                }
            }

            is DownloadImageAction -> {
                val initialized = uiState.value.imagesDialogPresentationModel ?: return
                scope.launch(dispatcher) {
                    val imageBatch = initialized.imageBatch.mapToDomainModel()
                    val imageInfo = event.imageInfo.mapLinkToDomain()
                    repository.deleteSingleImage(imageBatch, imageInfo).handleResult(
                        onSuccess = { },
                        onError = { error ->
                            Log.e("ImagesInteractor", "deleteChosenHistoryItem error, $error")
                            val sorry =
                                application.getString(R.string.error_while_deleting_try_again)
                            messenger.showToast(sorry)
                        }
                    )
                }
            }

            is ShareImageAction -> {
                scope.launch(dispatcher) {
                    repository.downloader.fetch(event.imageInfo.currentUri.toDownloadRequest()).handleResult(
                        onSuccess = {
                            val downloaded = application.getString(R.string.downloaded)
                            messenger.showToast(downloaded)
                        },
                        onError = {
                            val sorry =
                                application.getString(R.string.error_while_downloading_try_again)
                            messenger.showToast(sorry)
                        }
                    )
                }
            }

            is SaveImageAction -> {
                val initialized = uiState.value.imagesDialogPresentationModel ?: return
                // Without a shown model or an initial prompt the save action is dropped without
                // any message.
                val initialPrompt = initialized.imageBatch?.initPrompt ?: return
                scope.launch(dispatcher) {
                    SaveImageCollector(
                        this@ImagesInteractor,
                        event.imageInfo,
                        initialPrompt
                    ).collect()
                }
            }

            is TimestampEvent -> setSelectedId(timestamp = event.timestamp)

            is NavigateStoragePermissionEvent -> if (intentNavigator.openAppSettings()) {
                return
            } else {
                messenger.showToastResource(R.string.something_went_wrong)
            }

            is ImageActivityAction -> {
                // With no model shown the activity action is ignored, and the captured model is
                // the one from this moment, not from when the callback runs.
                val initialized = uiState.value.imagesDialogPresentationModel ?: return
                // Unlocks the chosen image once the activity flow has finished
                val sharedImages: () -> Unit = {
                    setItemSelected(this@ImagesInteractor, event.imageInfo.index, false)
                    scope.launch(dispatcher) { ImageBatchLoader(this@ImagesInteractor, initialized, event.imageInfo).load() }
                }
                scope.launch { OpenImagesAction(this@ImagesInteractor, event.activity, sharedImages, null).invoke(this, null) }
            }

            is ViewImageAction -> {
                // A count above 0 means earlier generation jobs are still running, so a new
                // upscale request is refused with a message instead of being queued.
                if (dialogState.value.jobsImagesGenerationLoading > 0) {
                    val wait = R.string.please_wait_previous_request_is_processing
                    messenger.showToastResource(wait)
                } else {
                    val initialized = dialogState.value.imagesDialogPresentationModel
                    if (initialized == null) {
                        // A missing model here is logged and shown to the user as a server error
                        // toast.
                        Log.d(
                            "ImagesInteractor",
                            "upscaleImage: imageDialogState.value.imagesDialogPresentationModel null"
                        )
                        val serverError = R.string.image_upscaling_server_error
                        messenger.showToastResource(serverError)
                    } else {
                        // The shown batch is turned into a domain model and then into a local
                        // model before the upscale collector gets it.
                        val imageBatch = initialized.imageBatch.mapToDomainModel()
                        val imageBatchLocal = imageBatch.mapToLocalModel()
                        scope.launch(dispatcher) {
                            UpscaleImageCollector(
                                imageBatchLocal,
                                this@ImagesInteractor,
                                event.imageInfo
                            ).collect()
                        }
                    }
                }
            }
        }
    }

    internal companion object {
        /**
         * Items are matched by index, so every item with that index gets the new upscaling flag.
         * If no model is shown, the state stays null.
         */
        @JvmStatic fun setItemSelected(
            interactor: ImagesInteractor,
            itemId: Int,
            upscaling: Boolean
        ) {
            interactor.uiState.update { appState ->
                appState.copy(
                    imagesDialogPresentationModel = appState.imagesDialogPresentationModel?.let { viewState ->
                        val imageBatch = viewState.imageBatch
                        ImagesDialogPresentationModel(
                            imageBatch.copyWithImageInfoList(
                                imageInfoList = imageBatch.imageInfoList.mapTo(ArrayList()) { model ->
                                    if (model.index == itemId) {
                                        model.copy(isUpscaling = upscaling)
                                    } else {
                                        model
                                    }
                                }
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Clearing the timestamp makes the watcher in init set the model to null, which happens later
     * on its own coroutine and not inside this call.
     */
    fun reset() {
        setLoading(false)
        setSelectedId(timestamp = null)
        setDialog(null)
    }

    /**
     * Setting the same timestamp again has no effect, because the watcher in init ignores repeated
     * values.
     */
    fun setSelectedId(timestamp: Long?) {
        uiState.update { appState ->
            appState.copy(
                currentShowingImagesId = timestamp
            )
        }
    }

    /**
     * The batch watcher in init calls this with null when the selection is cleared.
     */
    fun setPresentationModel(appState: ImagesDialogPresentationModel?) {
        uiState.update { f ->
            f.copy(
                imagesDialogPresentationModel = appState
            )
        }
    }

    /**
     * Only the intermediate image field changes, and reset passes null here to clear it.
     */
    fun setDialog(intermediateImage: BratevioIntermediateImagePresentationModel?) {
        uiState.update { f ->
            f.copy(
                intermediateImage = intermediateImage
            )
        }
    }

    fun setLoading(isLoading: Boolean) {
        uiState.update { f ->
            f.copy(
                isLoading = isLoading
            )
        }
    }
}
