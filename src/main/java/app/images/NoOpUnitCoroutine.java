package app.images;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;


/**
 * Does nothing beyond calling ResultKt.throwOnFailure on its input, then returns unit at once.
 */
public final class NoOpUnitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public NoOpUnitCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        return new NoOpUnitCoroutine(continuation);
    }

    @Override
    public Object invoke(Object unit, Object continuation) {
        // The argument is only cast, never stored. Anything other than a Unit fails here.
        NoOpUnitCoroutine coroutine = (NoOpUnitCoroutine) create((Unit) unit, (Continuation) continuation);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
