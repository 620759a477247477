package app.texttoimage;

import navigation3.PromptFocusListener;

import prompt.OnFocusedPrompt;
import prompt.PromptEvent;

import ui.g0_2;

/**
 * Forwards the focus flag of an OnFocusedPrompt event to the listener; any other PromptEvent is
 * ignored.
 */
public final class PromptStateHandler extends aj.h_2 implements gj.e_2 {
    public Object currentState;
    public final PromptFocusListener $onResult;

    public PromptStateHandler(PromptFocusListener onResult, yi.d_2 continuation) {
        super(2, continuation);
        this.$onResult = onResult;
    }

    @Override
    public final yi.d_2 create(Object obj, yi.d_2 continuation) {
        PromptStateHandler promptStateHandler = new PromptStateHandler(this.$onResult, continuation);
        // Stores the incoming event for invokeSuspend to read.
        promptStateHandler.currentState = obj;
        return promptStateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // Runs the fresh block at once and always returns Unit.
        PromptStateHandler handler = (PromptStateHandler) create((PromptEvent) obj, (yi.d_2) continuation);
        g0_2 unit = g0_2.a;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
        sk.b_2.T0(result);
        PromptEvent state = (PromptEvent) this.currentState;
        if (state instanceof OnFocusedPrompt) {
            this.$onResult.onChange.invoke(Boolean.valueOf(((OnFocusedPrompt) state).isFocusedPrompt));
        }
        return g0_2.a;
    }
}
