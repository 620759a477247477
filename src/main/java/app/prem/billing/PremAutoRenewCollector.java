package app.prem.billing;

import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import uj.n1_2;

public final class PremAutoRenewCollector extends SuspendLambda implements Function2 {
    public boolean autoRenew;
    public final PremViewModel viewModel;

    public PremAutoRenewCollector(PremViewModel premViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PremAutoRenewCollector premAutoRenewCollector = new PremAutoRenewCollector(this.viewModel, continuation);
        premAutoRenewCollector.autoRenew = ((Boolean) obj).booleanValue();
        return premAutoRenewCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremAutoRenewCollector) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n1_2 mutableStateFlow;
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        sk.b_2.T0(obj);
        boolean z2 = this.autoRenew;
        mutableStateFlow = this.viewModel.state;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.h(value, PremState.copy$default((PremState) value, null, null, z2, null, 11)));
        return Unit.INSTANCE;
    }
}
