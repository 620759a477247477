package app.history2;

import com.lanvivan.artiflow.features.history.presentation.viewmodel.HistoryViewModel;

/**
 * Coroutine body that only dismisses the view model's images dialog. create ignores its value
 * argument, and invoke runs the body once directly and returns Unit.
 */
public final class ClearHistoryContinuation extends aj.h_2 implements gj.e_2 {
    public final HistoryViewModel viewModel;

    public ClearHistoryContinuation(HistoryViewModel this$0, yi.d_2 continuation) {
        super(2, continuation);
        viewModel = this$0;
    }

    @Override
    public final yi.d_2 create(Object obj, yi.d_2 completion) {
        return new ClearHistoryContinuation(viewModel, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ClearHistoryContinuation clearHistoryContinuation = (ClearHistoryContinuation) create((ui.g0_2) obj, (yi.d_2) obj2);
        ui.g0_2 unit = ui.g0_2.a;
        clearHistoryContinuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zi.a_2 coroutineSingletons = zi.a_2.COROUTINE_SUSPENDED;
        sk.b_2.T0(obj);
        viewModel.imagesDialogInteractor.dismiss();
        return ui.g0_2.a;
    }
}
