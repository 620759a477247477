/*
 * Runs when an upscale completes. It logs the Unit result and closes the dialog by setting it to
 * null. Unlike the failure handlers, it shows no toast and changes no item's selection.
 */
package app.images;

import android.util.Log;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;


public final class LogUpscaleSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesInteractor viewModel;
    public Object result;

    public LogUpscaleSuccess(ImagesInteractor viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object result, Continuation continuation) {
        LogUpscaleSuccess coroutine = new LogUpscaleSuccess(this.viewModel, continuation);
        coroutine.result = result;
        return coroutine;
    }

    @Override
    public Object invoke(Object unit, Object continuation) {
        // The argument must be a Unit or null. create stores it only so the log line can print it.
        LogUpscaleSuccess coroutine = (LogUpscaleSuccess) create(
                (Unit) unit, (Continuation) continuation
        );
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        ResultKt.throwOnFailure(appDestination);

        Unit result = (Unit) this.result;
        Log.d("ImagesInteractor", "upscaleImage sucess: " + result);

        // Selection state is left as it is; only the dialog is cleared.
        this.viewModel.setDialog(null);
        return Unit.INSTANCE;
    }
}
