/*
 * Collects a boolean flag and writes it into the interactor's dialog UI state, leaving every other
 * field unchanged. The update is a compare-and-set retry loop. A write that races with another
 * change is retried instead of overwriting it.
 */
package app.images;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.coroutines.Continuation;


public final class PremiumFlagCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesInteractor viewModel;
    public boolean enabled;

    public PremiumFlagCollector(ImagesInteractor viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        PremiumFlagCollector coroutine = new PremiumFlagCollector(this.viewModel, continuation);
        // Unboxes the value, so a null argument throws NullPointerException here.
        coroutine.enabled = (Boolean) value;
        return coroutine;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        boolean premiumEnabled = (Boolean) p1;
        Continuation continuation = (Continuation) p2;
        PremiumFlagCollector coroutine = (PremiumFlagCollector) create(premiumEnabled, continuation);
        Unit result = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned. This holds because the
        // body never suspends.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        ResultKt.throwOnFailure(appDestination);

        boolean premiumEnabled = this.enabled;
        MutableStateFlow dialogMutableFlow = this.viewModel.getUiState();

        while (true) {
            Object f = dialogMutableFlow.getValue();

            // The flag replaces the second copy argument, the slot that ProgressCollector fills
            // from isAvailableAdUnlockImages. All other slots are copied from the snapshot f. If
            // another writer changed the state after f was read, compareAndSet fails and the loop
            // reads again.
            if (dialogMutableFlow.compareAndSet(f, ((ImageDialogState) f).copy(
                    ((ImageDialogState) f).isLoading(),
                    premiumEnabled,
                    ((ImageDialogState) f).getCurrentShowingImagesId(),
                    ((ImageDialogState) f).getImagesDialogPresentationModel(),
                    ((ImageDialogState) f).getIntermediateImage(),
                    ((ImageDialogState) f).getVisibleCustomDialogStoragePermission(),
                    ((ImageDialogState) f).getUpscaledListFetch(),
                    ((ImageDialogState) f).getJobsImagesGenerationLoading()
            ))) {
                return Unit.INSTANCE;
            }
        }
    }
}
