/*
 * Two-argument suspend lambda with no effect of its own. Each invocation builds a fresh instance
 * through create and runs it to completion without suspending.
 */
package app.images;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;


/**
 * Ignores its unit argument and returns unit after calling ResultKt.throwOnFailure. create keeps only the
 * continuation.
 */
public final class NoOpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public Continuation create(Object unit, Continuation continuation) {
        return new NoOpCoroutine(continuation);
    }

    @Override
    public Object invoke(Object unit, Object continuation) {
        // The argument is cast to Unit and then dropped. A value of any other non-null type throws
        // ClassCastException, while null passes the cast.
        NoOpCoroutine coroutine = (NoOpCoroutine) create((Unit) unit, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        ResultKt.throwOnFailure(appDestination);
        return Unit.INSTANCE;
    }
}
