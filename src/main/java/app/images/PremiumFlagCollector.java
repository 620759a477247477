package app.images;

import aj.h_2;

import gj.e_2;

import ui.g0_2;

import sk.b_2;

import uj.n1_2;

import yi.d_2;

import zi.a_2;

public final class PremiumFlagCollector extends h_2 implements e_2 {
    public final ImagesInteractor viewModel;
    public boolean enabled;

    public PremiumFlagCollector(ImagesInteractor viewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public d_2 create(Object value, d_2 continuation) {
        PremiumFlagCollector coroutine = new PremiumFlagCollector(this.viewModel, continuation);
        // Unboxing throws NullPointerException if the emitted value is null.
        coroutine.enabled = (Boolean) value;
        return coroutine;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        boolean premiumEnabled = (Boolean) p1;
        d_2 continuation = (d_2) p2;
        // A fresh instance per value, so enabled is never shared between emissions. The result of
        // invokeSuspend is dropped and unit returned.
        PremiumFlagCollector coroutine = (PremiumFlagCollector) create(premiumEnabled, continuation);
        g0_2 result = g0_2.a;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        a_2 singletons = a_2.COROUTINE_SUSPENDED;
        b_2.T0(appDestination);

        boolean premiumEnabled = this.enabled;
        n1_2 dialogMutableFlow = this.viewModel.uiState;

        // Repeats until h accepts the copy. Each pass rereads the current value, so a failed
        // attempt is rebuilt from the latest state.
        while (true) {
            Object f = dialogMutableFlow.getValue();

            if (dialogMutableFlow.h(f, ImageDialogState.copy(
                    (ImageDialogState) f,
                    false,
                    premiumEnabled,
                    null,
                    null,
                    null,
                    false,
                    null,
                    0, 253
            ))) {
                return g0_2.a;
            }
        }
    }
}
