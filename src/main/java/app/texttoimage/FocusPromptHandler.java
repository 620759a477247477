package app.texttoimage;

import android.util.Log;

import b1.f_2;

import prompt.StylesAndPromptState;

import ads.di.c0_2;

import ui.g0_2;

/**
 * Logs the prompt's focus state and requests focus when the prompt is not yet focused.
 */
public final class FocusPromptHandler extends aj.h_2 implements gj.e_2 {
    public final StylesAndPromptState $promptState;
    public final f_2 $focusRequester;

    public FocusPromptHandler(StylesAndPromptState promptState, f_2 focusRequester, yi.d_2 continuation) {
        super(2, continuation);
        this.$promptState = promptState;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final yi.d_2 create(Object obj, yi.d_2 continuation) {
        // The argument is dropped; the state read is the object captured at construction.
        return new FocusPromptHandler(this.$promptState, this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        FocusPromptHandler handler = (FocusPromptHandler) create((c0_2) p1, (yi.d_2) p2);
        g0_2 unit = g0_2.a;
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        zi.a_2 suspended = zi.a_2.COROUTINE_SUSPENDED;
        sk.b_2.T0(result);
        StylesAndPromptState promptState = this.$promptState;
        // Logged before the check, so every run leaves a log line whether or not focus is
        // requested.
        Log.d("TextToImageScreen", "TextToImageScreen isFocusedPrompt: " + promptState.isFocusedPrompt);
        // Request focus only while the prompt is not focused yet
        if (!promptState.isFocusedPrompt) {
            f_2.a(this.$focusRequester);
        }
        return g0_2.a;
    }
}
