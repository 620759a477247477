/*
 * Coroutine body, run once for each Boolean emitted, that writes the value into the third argument
 * of the PremViewModel state copy (the one the other handlers fill from isAnimEnabled()). The
 * selected plan, prices and active plan are carried over unchanged.
 */
package app.prem.billing;

import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PremAutoRenewCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean autoRenew;
    public final PremViewModel viewModel;

    public PremAutoRenewCollector(PremViewModel premViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PremAutoRenewCollector premAutoRenewCollector = new PremAutoRenewCollector(this.viewModel, continuation);
        // Unboxes the emitted value here, so a null or non-Boolean argument throws before the body
        // runs.
        premAutoRenewCollector.autoRenew = ((Boolean) obj).booleanValue();
        return premAutoRenewCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create and runs it at once with Unit, so no
        // state carries over between emissions.
        return ((PremAutoRenewCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z2 = this.autoRenew;
        mutableStateFlow = this.viewModel.state;
        // Compare-and-set loop: if another writer changes the state between getValue and
        // compareAndSet, the copy is rebuilt from the newer value, so that writer's change is
        // kept.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((PremState) value).copy(((PremState) value).getSelectedTypePurchase(), ((PremState) value).getPrices(), z2, ((PremState) value).getActiveTypePurchase())));
        return Unit.INSTANCE;
    }
}
