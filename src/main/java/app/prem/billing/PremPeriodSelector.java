package app.prem.billing;

import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pricing.BillingPeriod;

import uj.n1_2;

public final class PremPeriodSelector extends SuspendLambda implements Function2 {
    public Object period;
    public final PremViewModel viewModel;

    public PremPeriodSelector(PremViewModel premViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PremPeriodSelector premPeriodSelector = new PremPeriodSelector(this.viewModel, continuation);
        premPeriodSelector.period = obj;
        return premPeriodSelector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremPeriodSelector) create((BillingPeriod) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n1_2 mutableStateFlow;
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        sk.b_2.T0(obj);
        BillingPeriod billingPeriod = (BillingPeriod) this.period;
        // the periods at ordinals 1 and 2 select the monthly plan, any other (or none) the weekly one
        BillingPeriod billingPeriod2 = billingPeriod != null && (billingPeriod.ordinal() == 1 || billingPeriod.ordinal() == 2) ? BillingPeriod.MONTHS : BillingPeriod.WEEK;
        mutableStateFlow = this.viewModel.state;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.h(value, PremState.copy$default((PremState) value, billingPeriod2, null, false, billingPeriod, 6)));
        return Unit.INSTANCE;
    }
}
