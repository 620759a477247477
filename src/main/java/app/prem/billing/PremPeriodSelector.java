/*
 * Coroutine body that records each emitted BillingPeriod in the PremViewModel state. The raw
 * value, which may be null, is stored as the active purchase, and a plan normalised to WEEK or
 * MONTHS is stored as the selected one. Prices and the animation flag are kept.
 */
package app.prem.billing;

import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import billing.BillingPeriod;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PremPeriodSelector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the emitted value, possibly null; create sets it and invokeSuspend casts it back to
     * BillingPeriod.
     */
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
        MutableStateFlow mutableStateFlow;
        Object value;
        kotlin.ResultKt.throwOnFailure(obj);
        // For example, a period at ordinal 2 is stored as active with MONTHS selected, while
        // ordinal 0 or null stores WEEK as selected.
        BillingPeriod billingPeriod = (BillingPeriod) this.period;
        // the periods at ordinals 1 and 2 select the monthly plan, any other (or none) the weekly one
        BillingPeriod billingPeriod2 = billingPeriod != null && (billingPeriod.ordinal() == 1 || billingPeriod.ordinal() == 2) ? BillingPeriod.MONTHS : BillingPeriod.WEEK;
        mutableStateFlow = this.viewModel.state;
        // Retries until compareAndSet succeeds, rebuilding the copy from the latest state so
        // concurrent changes to prices or the flag are kept.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((PremState) value).copy(billingPeriod2, ((PremState) value).getPrices(), ((PremState) value).isAnimEnabled(), billingPeriod)));
        return Unit.INSTANCE;
    }
}
