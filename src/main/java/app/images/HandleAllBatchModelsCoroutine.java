package app.images;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import aj.h_2;

import app.image.domain.ImageBatchInfoDomainModel;
import app.image.domain.UpscaledImageFetchInfoDomainModel;
import app.util.ComposeUiHelpers;

import gj.e_2;

import presentation.ImagesDialogPresentationModel;

import ui.g0_2;

import sk.b_2;

import uj.w0_2;

import yi.d_2;

import zi.a_2;

public final class HandleAllBatchModelsCoroutine extends h_2 implements e_2 {
    public final ImagesInteractor viewModel;
    public Object batch;

    public HandleAllBatchModelsCoroutine(ImagesInteractor viewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public d_2 create(Object batch, d_2 continuation) {
        HandleAllBatchModelsCoroutine coroutine = new HandleAllBatchModelsCoroutine(this.viewModel, continuation);
        coroutine.batch = batch;
        return coroutine;
    }

    @Override
    public Object invoke(Object batch, Object continuation) {
        HandleAllBatchModelsCoroutine coroutine = (HandleAllBatchModelsCoroutine) create(
                (ImageBatchInfoDomainModel) batch, (d_2) continuation
        );
        return coroutine.invokeSuspend(g0_2.a);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        a_2 singletons = a_2.COROUTINE_SUSPENDED;
        b_2.T0(appDestination);

        ImageBatchInfoDomainModel batch = (ImageBatchInfoDomainModel) this.batch;
        Log.d("ImagesInteractor", "handleAllImagesBatchModels: " + batch);

        ImagesDialogPresentationModel model;
        // A null batch is not skipped: it clears the presentation model.
        if (batch != null) {
            model = new ImagesDialogPresentationModel(ComposeUiHelpers.mapToLocalModel(batch));
        } else {
            model = null;
        }

        ImagesInteractor viewModel = this.viewModel;
        viewModel.setPresentationModel(model);

        w0_2 dialogState = viewModel.dialogState;

        // The fetch list is read once, but currentShowingImagesId is reread for every element.
        Iterable upscaledListFetch = (Iterable) ((ImageDialogState) dialogState.getValue()).upscaledListFetch;
        List list = new ArrayList();

        for (Object element : upscaledListFetch) {
            UpscaledImageFetchInfoDomainModel it = (UpscaledImageFetchInfoDomainModel) element;
            long batchId = it.imageBatchStorageId;
            Long currentBatchId = ((ImageDialogState) dialogState.getValue()).currentShowingImagesId;

            // longValue avoids comparing boxed Longs by identity. A null current id matches
            // nothing, so nothing is selected. Example: current id 5 and fetches with batch ids 5,
            // 7, 5 select the two indexes under id 5.
            boolean add = currentBatchId != null && batchId == currentBatchId.longValue();
            if (add) {
                list.add(element);
            }
        }

        // Selection starts only after filtering has finished, so state changes made by
        // setItemSelected cannot affect which entries match.
        for (Object element : list) {
            UpscaledImageFetchInfoDomainModel upscaled = (UpscaledImageFetchInfoDomainModel) element;
            ImagesInteractor.setItemSelected(viewModel, upscaled.upscaledImageIndex, true);
        }

        return g0_2.a;
    }
}
