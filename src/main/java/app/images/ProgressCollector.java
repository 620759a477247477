package app.images;

import aj.h_2;

import gj.e_2;

import uj.n1_2;

import ui.g0_2;

import sk.b_2;

import yi.d_2;

import zi.a_2;

public final class ProgressCollector extends h_2 implements e_2 {
    public final ImagesInteractor viewModel;
    public int progress;

    public ProgressCollector(ImagesInteractor viewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public d_2 create(Object value, d_2 continuation) {
        ProgressCollector coroutine = new ProgressCollector(this.viewModel, continuation);
        // intValue truncates a non-integer number, so a Double 42.9 becomes 42. A null value
        // throws NullPointerException.
        coroutine.progress = ((Number) value).intValue();
        return coroutine;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        int progress = ((Number) p1).intValue();
        d_2 continuation = (d_2) p2;
        // A new instance for each emission. The result of invokeSuspend is discarded and unit is
        // returned.
        ProgressCollector coroutine = (ProgressCollector) create(Integer.valueOf(progress), continuation);
        g0_2 result = g0_2.a;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        a_2 singletons = a_2.COROUTINE_SUSPENDED;
        b_2.T0(appDestination);

        int progress = this.progress;
        n1_2 dialogState = this.viewModel.uiState;

        // Repeats until h accepts the update. Each pass rebuilds the copy from the latest state,
        // while progress, captured before the loop, stays the same across retries.
        while (true) {
            Object f = dialogState.getValue();

            // Copy the current state with only the progress value replaced
            ImageDialogState currentState = (ImageDialogState) f;
            ImageDialogState updatedState = ImageDialogState.copy(
                    currentState,
                    false,
                    false,
                    null,
                    null,
                    null,
                    false,
                    null,
                    progress,
                    127
            );

            if (dialogState.h(f, updatedState)) {
                return g0_2.a;
            }
        }
    }
}
