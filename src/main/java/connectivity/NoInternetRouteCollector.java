/*
 * Collector body for NavigationEvent emissions that calls the navigator with the string
 * "no_internet_route" when the event is a GoBack and ignores every other event. create stores the
 * event in value on a fresh instance before invokeSuspend checks it, and the body returns Unit
 * without suspending.
 */
package connectivity;

import app.callback.TextCallback;
import app.nointernet.GoBack;
import app.nointernet.NavigationEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class  NoInternetRouteCollector extends SuspendLambda implements Function2<NavigationEvent, Continuation<? super Unit>, Object> {
    /**
     * String callback used to move to the route.
     */
    public final TextCallback  navigator;
    /**
     * Event stored by create for invokeSuspend to test.
     */
    public Object value;

    public NoInternetRouteCollector(TextCallback navigator, Continuation continuation) {
        super(2, continuation);
        this.navigator = navigator;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        NoInternetRouteCollector collector = new NoInternetRouteCollector(this.navigator, continuation);
        collector.value = obj;
        return collector;
    }

    public final Object invoke(NavigationEvent GoBack, Continuation<? super Unit> continuation) {
        return ((NoInternetRouteCollector) create(GoBack, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Only GoBack passes; a null value fails instanceof, so nothing is sent.
        if (((NavigationEvent) this.value) instanceof GoBack) {
            this.navigator.invoke("no_internet_route");
        }
        return Unit.INSTANCE;
    }
}
