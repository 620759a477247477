/*
 * Coroutine body that, when run, logs whether the prompt state reports focus and, if it does not,
 * asks the FocusRequester for focus. create builds a fresh handler holding the same prompt state
 * and requester for the given continuation, and invoke runs create and then invokeSuspend.
 */
package app.texttoimage;

import android.util.Log;

import androidx.compose.ui.focus.FocusRequester;

import prompt.StylesAndPromptState;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FocusPromptHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StylesAndPromptState $promptState;
    public final FocusRequester $focusRequester;

    public FocusPromptHandler(StylesAndPromptState promptState, FocusRequester focusRequester, Continuation continuation) {
        super(2, continuation);
        this.$promptState = promptState;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FocusPromptHandler(this.$promptState, this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast and create ignores it, so the handler behaves the same
        // in any scope.
        FocusPromptHandler handler = (FocusPromptHandler) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result is a failure, before any logging or focus work happens.
        kotlin.ResultKt.throwOnFailure(result);
        StylesAndPromptState promptState = this.$promptState;
        Log.d("TextToImageScreen", "TextToImageScreen isFocusedPrompt: " + promptState.isFocusedPrompt());
        // Request focus only while the prompt is not focused yet
        if (!promptState.isFocusedPrompt()) {
            this.$focusRequester.requestFocus();
        }
        return Unit.INSTANCE;
    }
}
