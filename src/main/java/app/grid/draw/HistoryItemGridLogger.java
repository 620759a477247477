/*
 * Coroutine body that logs the size of a captured list under the "HistoryScreen" tag and completes
 * without suspending.
 */
package app.grid.draw;

import android.util.Log;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class HistoryItemGridLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;

    public HistoryItemGridLogger(List list, Continuation continuation) {
        super(2, continuation);
        this.items = list;
    }

    /**
     * create ignores its first argument.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new HistoryItemGridLogger(this.items, continuation);
    }

    /**
     * The scope is ignored; a fresh instance sharing the same list runs its body at once with
     * Unit, so size() is read at call time.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation continuation = (Continuation) completion;
        List list = this.items;
        return new HistoryItemGridLogger(list, continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, before anything is logged.
        ResultKt.throwOnFailure(result);
        Log.d("HistoryScreen", "HistoryItemGridImages isPremItems: " + this.items.size());
        return Unit.INSTANCE;
    }
}
