/*
 * Coroutine body that writes an integer index into the view model's history state through
 * HistoryStates.copy. create unboxes the Number argument into index, and invoke runs invokeSuspend
 * on a fresh instance immediately.
 */
package app.history2;

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel;

public final class UpdateSelectionContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HistoryViewModel viewModel;
    public int index;

    public UpdateSelectionContinuation(HistoryViewModel this$0, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = this$0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        UpdateSelectionContinuation updateSelectionContinuation = new UpdateSelectionContinuation(viewModel, continuation);
        updateSelectionContinuation.index = ((Number) obj).intValue();
        return updateSelectionContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The argument is unboxed with intValue and boxed again for create, so a Long or Double
        // argument is narrowed to int; for example, 7L becomes 7.
        int intValue = ((Number) obj).intValue();
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) obj2;
        UpdateSelectionContinuation updateSelectionContinuation = (UpdateSelectionContinuation) create(Integer.valueOf(intValue), completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        updateSelectionContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The index is copied once, so every retry of the loop below writes the same value while
        // rebuilding from the latest state.
        int i = index;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = viewModel.mutableUiState;
        Object value;
        // Retry until the state update wins the compare-and-set.
        while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), HistoryStates.copy((HistoryState) value, 0L, 0L, 0L, 0L, null, null, i, 63))) {
        }
        // Nothing here suspends, so the body always finishes with Unit in one pass.
        return kotlin.Unit.INSTANCE;
    }
}
