/*
 * Handles an upscale failure reported as a plain String message, with the same steps as the
 * ErrorReason handler. It logs the message, shows the server-error toast, closes the dialog and
 * unselects the request's image. Each create call copies the interactor and request and stores the
 * new message.
 */
package app.images;

import android.util.Log;

import com.lanvivan.artiflow.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.image.model.ImageInfoPresentationModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;


public final class LogUpscaleErrorMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesInteractor viewModel;
    public final ImageInfoPresentationModel request;
    public Object errorMessage;

    public LogUpscaleErrorMessage(ImagesInteractor viewModel, ImageInfoPresentationModel request, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public Continuation create(Object errorMessage, Continuation continuation) {
        LogUpscaleErrorMessage coroutine = new LogUpscaleErrorMessage(this.viewModel, this.request, continuation);
        coroutine.errorMessage = errorMessage;
        return coroutine;
    }

    @Override
    public Object invoke(Object errorMessage, Object continuation) {
        // A non-String argument fails the cast and stops here. A null message passes the cast and
        // is logged as null.
        return ((LogUpscaleErrorMessage) create((String) errorMessage, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        ResultKt.throwOnFailure(appDestination);

        String errorMessage = (String) this.errorMessage;
        Log.d("ImagesInteractor", "upscaleImage errorMessage: " + errorMessage);

        ImagesInteractor viewModel = this.viewModel;
        viewModel.getMessenger().showToastResource(R.string.image_upscaling_server_error);
        // Unselecting uses the request index fixed at construction, so one instance always clears
        // the same item whatever message arrives.
        viewModel.setDialog(null);
        ImagesInteractor.setItemSelected(viewModel, this.request.getIndex(), false);

        return Unit.INSTANCE;
    }
}
