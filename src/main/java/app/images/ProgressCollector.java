/*
 * Collects progress numbers and writes each one into the interactor's dialog UI state through a
 * compare-and-set retry loop. The interactor is fixed per instance. create makes a fresh coroutine
 * per value, and invoke runs it at once and returns Unit.
 */
package app.images;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;


public final class ProgressCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesInteractor viewModel;
    public int progress;

    public ProgressCollector(ImagesInteractor viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        ProgressCollector coroutine = new ProgressCollector(this.viewModel, continuation);
        // Any Number is accepted and narrowed by intValue, so 42.9 becomes 42 and a long beyond
        // int range wraps.
        coroutine.progress = ((Number) value).intValue();
        return coroutine;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int progress = ((Number) p1).intValue();
        Continuation continuation = (Continuation) p2;
        ProgressCollector coroutine = (ProgressCollector) create(Integer.valueOf(progress), continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        ResultKt.throwOnFailure(appDestination);

        int progress = this.progress;
        MutableStateFlow dialogState = this.viewModel.getUiState();

        while (true) {
            // Each pass takes a fresh snapshot, so a retry builds on whatever another writer
            // stored.
            Object f = dialogState.getValue();

            // Copy the current state with only the progress value replaced
            ImageDialogState currentState = (ImageDialogState) f;
            // The progress goes in the last copy slot, the one PremiumFlagCollector fills from
            // getJobsImagesGenerationLoading.
            ImageDialogState updatedState = currentState.copy(
                    currentState.isLoading(),
                    currentState.isAvailableAdUnlockImages(),
                    currentState.getCurrentShowingImagesId(),
                    currentState.getImagesDialogPresentationModel(),
                    currentState.getIntermediateImage(),
                    currentState.getVisibleCustomDialogStoragePermission(),
                    currentState.getUpscaledListFetch(),
                    progress
            );

            // Fails when the state no longer equals the snapshot f, which sends the loop round
            // again.
            if (dialogState.compareAndSet(f, updatedState)) {
                return Unit.INSTANCE;
            }
        }
    }
}
