package app.images;

import aj.h_2;

import gj.e_2;

import ui.g0_2;

import sk.b_2;

import yi.d_2;

import zi.a_2;

/**
 * Ignores its unit argument and returns unit after calling b_2.T0. create keeps only the
 * continuation.
 */
public final class NoOpCoroutine extends h_2 implements e_2 {
    public NoOpCoroutine(d_2 continuation) {
        super(2, continuation);
    }

    @Override
    public d_2 create(Object unit, d_2 continuation) {
        return new NoOpCoroutine(continuation);
    }

    @Override
    public Object invoke(Object unit, Object continuation) {
        NoOpCoroutine coroutine = (NoOpCoroutine) create((g0_2) unit, (d_2) continuation);
        return coroutine.invokeSuspend(g0_2.a);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        a_2 singletons = a_2.COROUTINE_SUSPENDED;
        b_2.T0(appDestination);
        return g0_2.a;
    }
}
