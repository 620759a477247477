package app.history2;

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel;

import java.util.List;

/**
 * Coroutine body that replaces one list field of the history UI state with the received list, then
 * refreshes the upscaling list from that same list.
 */
public final class ReplaceImagesContinuation extends aj.h_2 implements gj.e_2 {
    public final HistoryViewModel viewModel;
    public Object items;

    public ReplaceImagesContinuation(HistoryViewModel this$0, yi.d_2 continuation) {
        super(2, continuation);
        viewModel = this$0;
    }

    @Override
    public final yi.d_2 create(Object obj, yi.d_2 continuation) {
        ReplaceImagesContinuation replaceImagesContinuation = new ReplaceImagesContinuation(viewModel, continuation);
        replaceImagesContinuation.items = obj;
        return replaceImagesContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReplaceImagesContinuation replaceImagesContinuation = (ReplaceImagesContinuation) create((List) obj, (yi.d_2) obj2);
        ui.g0_2 unit = ui.g0_2.a;
        replaceImagesContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zi.a_2 coroutineSingletons = zi.a_2.COROUTINE_SUSPENDED;
        sk.b_2.T0(obj);
        List list = (List) items;
        HistoryViewModel viewModel = this.viewModel;
        uj.n1_2 mutableStateFlow = viewModel.mutableUiState;
        HistoryState previous2;
        Object value;
        // Retries until h, a compare-and-set, accepts a copy built from the latest state. Mask 95
        // keeps every field except the sixth, which takes list.
        do {
            value = mutableStateFlow.getValue();
            previous2 = (HistoryState) value;
        } while (!mutableStateFlow.h(value, HistoryState.copy(previous2, 0L, 0L, 0L, 0L, null, list, 0, 95)));
        // Runs only after the state update has succeeded, and uses the same list.
        HistoryViewModel.updateUpscalingFetchListByFetchList(viewModel, list);
        return ui.g0_2.a;
    }
}
