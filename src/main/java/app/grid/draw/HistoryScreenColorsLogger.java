/*
 * Coroutine body that writes a fixed debug line under the "HistoryScreen" tag and completes
 * without suspending or holding state.
 */
package app.grid.draw;

import android.util.Log;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class HistoryScreenColorsLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public HistoryScreenColorsLogger(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HistoryScreenColorsLogger(continuation);
    }

    /**
     * The scope is ignored; only the completion is used, as the continuation of a fresh instance
     * whose body runs immediately with Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        return new HistoryScreenColorsLogger(continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown, so the log line is written only on success.
        ResultKt.throwOnFailure(result);
        Log.d("HistoryScreen", "HistoryScreen: appColors");
        return Unit.INSTANCE;
    }
}
