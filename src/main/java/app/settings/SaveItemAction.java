/*
 * invoke casts the incoming value to ThemeMode, create keeps it in a fresh instance, and
 * invokeSuspend hands it on once the resume result is checked for failure. Each invoke uses its
 * own new instance and the body never suspends.
 */
package app.settings;

import app.theme.AppThemeKt;
import app.theme.ThemeMode;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

// Coroutine body that passes the received theme mode to AppThemeKt.themeMode
public final class SaveItemAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;

    public SaveItemAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Continuation create(Object newState, Continuation continuation) {
        SaveItemAction action = new SaveItemAction(continuation);
        action.item = newState;
        return action;
    }

    @Override
    public final Object invoke(Object newState, Object continuation) {
        // A non-ThemeMode value throws ClassCastException here, while null passes every cast and
        // reaches setValue as null.
        ThemeMode mode = (ThemeMode) newState;
        Continuation cont = (Continuation) continuation;
        SaveItemAction action = (SaveItemAction) create(mode, cont);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ThemeMode mode = (ThemeMode) this.item;
        AppThemeKt.getThemeMode().setValue(mode);
        return Unit.INSTANCE;
    }
}
