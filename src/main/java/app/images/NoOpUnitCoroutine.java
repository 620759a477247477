package app.images;

import aj.h_2;

import gj.e_2;

import ui.g0_2;

import sk.b_2;

import yi.d_2;

import zi.a_2;

/**
 * Does nothing beyond calling b_2.T0 on its input, then returns unit at once.
 */
public final class NoOpUnitCoroutine extends h_2 implements e_2 {
    public NoOpUnitCoroutine(d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public d_2 create(Object value, d_2 continuation) {
        return new NoOpUnitCoroutine(continuation);
    }

    @Override
    public Object invoke(Object unit, Object continuation) {
        // The argument is only cast, never stored. Anything other than a g0_2 fails here.
        NoOpUnitCoroutine coroutine = (NoOpUnitCoroutine) create((g0_2) unit, (d_2) continuation);
        return coroutine.invokeSuspend(g0_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        a_2 singletons = a_2.COROUTINE_SUSPENDED;
        b_2.T0(result);
        return g0_2.a;
    }
}
