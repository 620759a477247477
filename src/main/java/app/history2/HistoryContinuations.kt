package app.history2

import app.image.domain.UpscaledImageFetchInfoDomainModel
import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel
import kotlinx.coroutines.CoroutineScope

/*
 * The names the history tasks call for the bodies written as Java coroutine classes
 * (BuildMixedListContinuation, ReplaceImagesContinuation, UpdateSelectionContinuation,
 * ClearHistoryContinuation). Each runs its body once in the caller's coroutine.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun runBody(body: Any, value: Any?) {
    (body as suspend (Any?) -> Any?).invoke(value)
}

/** A new history list: rebuild the mixed list (ad slots included) and mark the images being upscaled. */
internal suspend fun buildMixedListContinuation(items: List<*>, viewModel: HistoryViewModel) =
    runBody(BuildMixedListContinuation(viewModel, null), items)

/** A new list of images being upscaled: keep it in the state and mark those images. */
internal suspend fun replaceImagesContinuation(
    items: List<UpscaledImageFetchInfoDomainModel>,
    viewModel: HistoryViewModel,
) = runBody(ReplaceImagesContinuation(viewModel, null), items)

/** A new count of images still generating. */
internal suspend fun imageEvent(count: Int, viewModel: HistoryViewModel) =
    runBody(UpdateSelectionContinuation(viewModel, null), count)

/** After a batch was deleted: close the images dialog. */
internal suspend fun HistoryViewModel.clearHistoryContinuation() =
    runBody(ClearHistoryContinuation(this, null), Unit)

/** The job BuildMixedListContinuation launches: load a native ad into every ad slot of [items]. */
fun loadAllAdsJob(viewModel: HistoryViewModel, items: List<*>): suspend CoroutineScope.() -> Unit = {
    @Suppress("UNCHECKED_CAST")
    loadAllAdsTask(items as List<MixedHistoryItem>, this, viewModel)
}

/** Closes the images dialog (for the Java continuation; the interactor is module-internal). */
fun dismissImagesDialog(viewModel: HistoryViewModel) = viewModel.imagesDialogInteractor.reset()
