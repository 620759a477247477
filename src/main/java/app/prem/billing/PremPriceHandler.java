package app.prem.billing;

import android.util.Log;

import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import uj.n1_2;

public final class PremPriceHandler extends SuspendLambda implements Function2 {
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
        return ((PremPriceHandler) create((Map) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n1_2 mutableStateFlow;
        Object value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        sk.b_2.T0(obj);
        Map map = (Map) this.prices;
        Log.d("PremVM", "handlePrices: " + map);
        mutableStateFlow = this.viewModel.state;
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.h(value, PremState.copy$default((PremState) value, null, map, false, null, 13)));
        return Unit.INSTANCE;
    }
}
