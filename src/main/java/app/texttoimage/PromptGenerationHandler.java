/*
 * Coroutine body that wraps the $shouldGenerate flag in a PromptGenerationEvent and passes it to
 * $sink.invoke, then returns g0_2.a. create makes a new handler with the same sink and flag for
 * the given continuation; invoke calls create and then invokeSuspend with g0_2.a, and returns
 * g0_2.a.
 */
package app.texttoimage;

import prompt.PromptGenerationEvent;

import ads.di.c0_2;

import ui.g0_2;

public final class PromptGenerationHandler extends aj.h_2 implements gj.e_2 {
    public final gj.c_2 $sink;
    public final boolean $shouldGenerate;

    public PromptGenerationHandler(gj.c_2 sink, boolean shouldGenerate, yi.d_2 continuation) {
        super(2, continuation);
        this.$sink = sink;
        this.$shouldGenerate = shouldGenerate;
    }

    @Override
    public final yi.d_2 create(Object obj, yi.d_2 continuation) {
        return new PromptGenerationHandler(this.$sink, this.$shouldGenerate, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        PromptGenerationHandler handler = (PromptGenerationHandler) create((c0_2) p1, (yi.d_2) p2);
        g0_2 unit = g0_2.a;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
        sk.b_2.T0(result);
        // The flag is fixed at construction, so every run of a handler sends an event with the
        // same value.
        PromptGenerationEvent event = new PromptGenerationEvent(this.$shouldGenerate);
        this.$sink.invoke(event);
        return g0_2.a;
    }
}
