/*
 * Coroutine body that takes each emitted Map of prices, logs it at debug level under the PremVM
 * tag, and stores it in the PremViewModel state. The selected plan, animation flag and active plan
 * stay unchanged.
 */
package app.prem.billing;

import android.util.Log;

import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PremPriceHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prices;
    public final PremViewModel viewModel;

    public PremPriceHandler(PremViewModel premViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PremPriceHandler premPriceHandler = new PremPriceHandler(this.viewModel, continuation);
        premPriceHandler.prices = obj;
        return premPriceHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The cast does not check the map's key and value types; an argument that is not a Map
        // throws ClassCastException.
        return ((PremPriceHandler) create((Map) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        MutableStateFlow mutableStateFlow;
        Object value;
        kotlin.ResultKt.throwOnFailure(obj);
        Map map = (Map) this.prices;
        // The whole map goes into the log line through its toString.
        Log.d("PremVM", "handlePrices: " + map);
        mutableStateFlow = this.viewModel.state;
        do {
            // Repeats getValue and compareAndSet until no other writer has changed the state in
            // between, so concurrent updates are not overwritten.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ((PremState) value).copy(((PremState) value).getSelectedTypePurchase(), map, ((PremState) value).isAnimEnabled(), ((PremState) value).getActiveTypePurchase())));
        return Unit.INSTANCE;
    }
}
