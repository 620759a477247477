/*
 * Coroutine body that acts on one main-screen event per run. create copies the router, navigation
 * callback and main state into a new instance and stores the event; invoke then runs that
 * instance's body at once. GoToPremScreen calls the router's navigate(), GoToHistoryScreen sends
 * "history_route" to the callback, and any other HistoryEventBase logs and hands 0L with the back
 * stack entry to b_2.G0.
 */
package app.grid.draw;

import android.util.Log;
import app.callback.Router;
import app.callback.TextCallback;
import app.history2.GoToHistoryScreen;
import app.history2.GoToPremScreen;
import app.history2.HistoryEventBase;
import app.history2.MainScreenEvent;
import app.navigation3.MainState;
import app.navigation3.Navigator;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import sk.b_2;

// A coroutine that handles MainScreenEvent items
public final class MainScreenEventHandler extends SuspendLambda implements Function2 {
    public final Router router;
    public final TextCallback navigateFn;
    public final MainState mainState;
    /**
     * Null until create stores an event; a null event matches no branch, so the body does nothing.
     */
    public Object event;

    public MainScreenEventHandler(Router router, TextCallback navigateFn, MainState mainState, Continuation continuation) {
        super(2, continuation);
        this.router = router;
        this.navigateFn = navigateFn;
        this.mainState = mainState;
    }

    @Override
    public final Continuation create(Object newState, Continuation continuation) {
        MainScreenEventHandler handler = new MainScreenEventHandler(this.router, this.navigateFn, this.mainState, continuation);
        handler.event = newState;
        return handler;
    }

    @Override
    public final Object invoke(Object newState, Object continuation) {
        MainScreenEvent event = (MainScreenEvent) newState;
        Continuation cont = (Continuation) continuation;
        // The body's return value is discarded and invoke always returns Unit.
        MainScreenEventHandler handler = (MainScreenEventHandler) create(event, cont);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        b_2.T0(result);
        MainScreenEvent history = (MainScreenEvent) this.event;
        // Only the first matching branch runs, so an event that is both a GoToHistoryScreen and a
        // HistoryEventBase takes the history route; unmatched events are ignored.
        if (history instanceof GoToPremScreen) {
            ((Navigator) this.router).navigate();
        } else if (history instanceof GoToHistoryScreen) {
            this.navigateFn.invoke("history_route");
        } else if (history instanceof HistoryEventBase) {
            ((HistoryEventBase) history).getClass();
            MainState mainState = this.mainState;
            // A null mainState throws NullPointerException here, before the log line.
            mainState.getClass();
            Log.d("MainScreen", "MainScreen: GoToTextToImageScreen");
            Long historyRequest = 0L;
            b_2.G0(mainState.backStackEntry, historyRequest);
        }
        return Unit.INSTANCE;
    }
}
