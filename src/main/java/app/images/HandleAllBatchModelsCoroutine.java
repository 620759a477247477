/*
 * Receives an image batch and publishes it to the interactor as a presentation model. It then
 * marks as selected each upscaled-image fetch that belongs to the batch currently shown. The
 * presentation model is set before the dialog state is read. The selection step reads only the
 * fetch list and the current id from that state.
 */
package app.images;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.image.domain.ImageBatchInfoDomainModel;
import app.image.domain.UpscaledImageFetchInfoDomainModel;
import app.util.ComposeUiHelpers;

import kotlin.jvm.functions.Function2;

import presentation.ImagesDialogPresentationModel;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.Continuation;


public final class HandleAllBatchModelsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesInteractor viewModel;
    public Object batch;

    public HandleAllBatchModelsCoroutine(ImagesInteractor viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object batch, Continuation continuation) {
        HandleAllBatchModelsCoroutine coroutine = new HandleAllBatchModelsCoroutine(this.viewModel, continuation);
        coroutine.batch = batch;
        return coroutine;
    }

    @Override
    public Object invoke(Object batch, Object continuation) {
        HandleAllBatchModelsCoroutine coroutine = (HandleAllBatchModelsCoroutine) create(
                (ImageBatchInfoDomainModel) batch, (Continuation) continuation
        );
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        // Rethrows if the coroutine was resumed with a failure result. Otherwise the value is
        // ignored, and the batch comes from the field that create set.
        ResultKt.throwOnFailure(appDestination);

        ImageBatchInfoDomainModel batch = (ImageBatchInfoDomainModel) this.batch;
        Log.d("ImagesInteractor", "handleAllImagesBatchModels: " + batch);

        ImagesDialogPresentationModel model;
        // A null batch clears the presentation model instead of mapping an empty one.
        if (batch != null) {
            model = new ImagesDialogPresentationModel(ComposeUiHelpers.mapToLocalModel(batch));
        } else {
            model = null;
        }

        ImagesInteractor viewModel = this.viewModel;
        viewModel.setPresentationModel(model);

        StateFlow dialogState = viewModel.getDialogState();

        Iterable upscaledListFetch = (Iterable) ((ImageDialogState) dialogState.getValue()).getUpscaledListFetch();
        List list = new ArrayList();

        for (Object element : upscaledListFetch) {
            UpscaledImageFetchInfoDomainModel it = (UpscaledImageFetchInfoDomainModel) element;
            long batchId = it.getIdImageBatchStorage();
            // The current id is read again from the state for each element, so a change during the
            // loop affects only later elements.
            Long currentBatchId = ((ImageDialogState) dialogState.getValue()).getCurrentShowingImagesId();

            // A null current id matches nothing. Example: with current id 5 and fetch entries
            // whose batch ids are 5, 7 and 5, the first and third are kept.
            boolean add = currentBatchId != null && batchId == currentBatchId.longValue();
            if (add) {
                list.add(element);
            }
        }

        for (Object element : list) {
            UpscaledImageFetchInfoDomainModel upscaled = (UpscaledImageFetchInfoDomainModel) element;
            // Selects each kept entry by its upscaled-image index. Filtering finishes before any
            // selection is made.
            ImagesInteractor.setItemSelected(viewModel, upscaled.getIndexUpscaledImage(), true);
        }

        return Unit.INSTANCE;
    }
}
