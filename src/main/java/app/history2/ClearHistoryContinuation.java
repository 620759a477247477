/*
 * Coroutine body that, when invoked with Unit, calls dismissImagesDialog on the captured
 * HistoryViewModel and completes with Unit; invoke builds a fresh instance through create and runs
 * it straight away.
 */
package app.history2;

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel;

public final class ClearHistoryContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HistoryViewModel viewModel;

    public ClearHistoryContinuation(HistoryViewModel this$0, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = this$0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation completion) {
        // The Unit argument carries no data, so only the view model is carried into the new
        // instance.
        return new ClearHistoryContinuation(viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearHistoryContinuation clearHistoryContinuation = (ClearHistoryContinuation) create((kotlin.Unit) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        clearHistoryContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the failure if the coroutine was resumed with one, so the dialog is left alone
        // in that case.
        kotlin.ResultKt.throwOnFailure(obj);
        HistoryContinuationsKt.dismissImagesDialog(viewModel);
        return kotlin.Unit.INSTANCE;
    }
}
