/*
 * Shows the upscale server-error toast through the interactor's messenger and does nothing else.
 * It changes neither the dialog nor any selection.
 */
package app.images;

import com.lanvivan.artiflow.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;


public final class ShowUpscaleErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesInteractor viewModel;

    public ShowUpscaleErrorCoroutine(ImagesInteractor viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // The value is dropped, so each instance needs only the interactor.
        return new ShowUpscaleErrorCoroutine(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object reason, Object continuation) {
        // The reason must be a String or null for the cast to pass. Its text is never used or
        // logged.
        ShowUpscaleErrorCoroutine coroutine = (ShowUpscaleErrorCoroutine) create(
                (String) reason, (Continuation) continuation
        );
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        ResultKt.throwOnFailure(appDestination);

        this.viewModel.getMessenger().showToastResource(R.string.image_upscaling_server_error);
        return Unit.INSTANCE;
    }
}
