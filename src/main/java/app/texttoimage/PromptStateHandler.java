/*
 * Coroutine body run once per PromptEvent: create stores the event in currentState of a new
 * handler, and invokeSuspend reports the focus flag of OnFocusedPrompt events to $onResult. Any
 * other PromptEvent type is ignored and the handler just returns Unit.
 */
package app.texttoimage;

import kotlin.jvm.functions.Function1;

import prompt.OnFocusedPrompt;
import prompt.PromptEvent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PromptStateHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create, so each run reads the event it was created for rather than a shared one.
     */
    public Object currentState;
    public final Function1 $onResult;

    public PromptStateHandler(Function1 onResult, Continuation continuation) {
        super(2, continuation);
        this.$onResult = onResult;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PromptStateHandler promptStateHandler = new PromptStateHandler(this.$onResult, continuation);
        promptStateHandler.currentState = obj;
        return promptStateHandler;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        PromptStateHandler handler = (PromptStateHandler) create((PromptEvent) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        PromptEvent state = (PromptEvent) this.currentState;
        if (state instanceof OnFocusedPrompt) {
            // Example: an OnFocusedPrompt with isFocusedPrompt true leads to
            // $onResult.invoke(Boolean.TRUE).
            this.$onResult.invoke(Boolean.valueOf(((OnFocusedPrompt) state).isFocusedPrompt));
        }
        return Unit.INSTANCE;
    }
}
