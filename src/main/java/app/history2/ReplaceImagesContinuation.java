/*
 * Coroutine body that writes a new list into the view model's history state and then refreshes the
 * upscaling list from that same list. create stores the argument in items, and invoke runs
 * invokeSuspend directly on a fresh instance.
 */
package app.history2;

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel;

import java.util.List;

public final class ReplaceImagesContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HistoryViewModel viewModel;
    public Object items;

    public ReplaceImagesContinuation(HistoryViewModel this$0, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        viewModel = this$0;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        ReplaceImagesContinuation replaceImagesContinuation = new ReplaceImagesContinuation(viewModel, continuation);
        replaceImagesContinuation.items = obj;
        return replaceImagesContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReplaceImagesContinuation replaceImagesContinuation = (ReplaceImagesContinuation) create((List) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        replaceImagesContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        List list = (List) items;
        HistoryViewModel viewModel = this.viewModel;
        kotlinx.coroutines.flow.MutableStateFlow mutableStateFlow = viewModel.mutableUiState;
        HistoryState previous2;
        Object value;
        // Read, copy, then compareAndSet: if another writer changes mutableUiState between the
        // read and the swap, the copy is rebuilt from the newer state, so that writer's fields are
        // not lost.
        do {
            value = mutableStateFlow.getValue();
            previous2 = (HistoryState) value;
        } while (!mutableStateFlow.compareAndSet(value, HistoryStates.copy(previous2, 0L, 0L, 0L, 0L, null, list, 0, 95)));
        // Uses the list argument rather than re-reading the state, so the refresh matches what was
        // just written even if the state changes again meanwhile.
        HistoryViewModel.Companion.updateUpscalingFetchListByFetchList(viewModel, list);
        return kotlin.Unit.INSTANCE;
    }
}
