package app.history2;

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel;

/**
 * Coroutine body that writes a received int into the history UI state. create copies the number
 * into index, and invokeSuspend reads it from there.
 */
public final class UpdateSelectionContinuation extends aj.h_2 implements gj.e_2 {
    public final HistoryViewModel viewModel;
    public int index;

    public UpdateSelectionContinuation(HistoryViewModel this$0, yi.d_2 continuation) {
        super(2, continuation);
        viewModel = this$0;
    }

    @Override
    public final yi.d_2 create(Object obj, yi.d_2 continuation) {
        UpdateSelectionContinuation updateSelectionContinuation = new UpdateSelectionContinuation(viewModel, continuation);
        updateSelectionContinuation.index = ((Number) obj).intValue();
        return updateSelectionContinuation;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue = ((Number) obj).intValue();
        yi.d_2 completion = (yi.d_2) obj2;
        UpdateSelectionContinuation updateSelectionContinuation = (UpdateSelectionContinuation) create(Integer.valueOf(intValue), completion);
        ui.g0_2 unit = ui.g0_2.a;
        updateSelectionContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zi.a_2 coroutineSingletons = zi.a_2.COROUTINE_SUSPENDED;
        sk.b_2.T0(obj);
        int i = index;
        uj.n1_2 mutableStateFlow = viewModel.mutableUiState;
        Object value;
        // Retry until the state update wins the compare-and-set.
        while (!mutableStateFlow.h(value = mutableStateFlow.getValue(), HistoryState.copy((HistoryState) value, 0L, 0L, 0L, 0L, null, null, i, 63))) {
        }
        return ui.g0_2.a;
    }
}
