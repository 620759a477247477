/*
 * invoke unboxes the incoming Boolean, create stores it in a fresh instance, and invokeSuspend
 * writes it out once the resume result is checked for failure. Each invoke works on its own new
 * instance, and the body finishes without suspending.
 */
package app.settings;

import app.theme.AppThemeKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Coroutine body that passes the received flag to AppThemeKt.highContrast
public final class FlagSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean enabled;

    public FlagSaver(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object newState, Continuation continuation) {
        FlagSaver saver = new FlagSaver(continuation);
        saver.enabled = (Boolean) newState;
        return saver;
    }

    @Override
    public final Object invoke(Object newState, Object continuation) {
        // A null newState throws NullPointerException on unboxing here, before any instance is
        // made; a non-Boolean throws ClassCastException.
        boolean enabled = ((Boolean) newState).booleanValue();
        Continuation cont = (Continuation) continuation;
        FlagSaver saver = (FlagSaver) create(Boolean.valueOf(enabled), cont);
        Unit unit = Unit.INSTANCE;
        saver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean enabled = this.enabled;
        AppThemeKt.getHighContrast().setValue(enabled);
        return Unit.INSTANCE;
    }
}
