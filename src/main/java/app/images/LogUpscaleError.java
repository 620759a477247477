/*
 * Handles an upscale failure given as an ErrorReason. It logs the error, shows the server-error
 * toast, closes the dialog and unselects the image of the request it was built with. The viewModel
 * and request come from the constructor; only the error changes per call through create.
 */
package app.images;

import android.util.Log;

import com.lanvivan.artiflow.R;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.error.ErrorReason;
import app.image.model.ImageInfoPresentationModel;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;


public final class LogUpscaleError extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesInteractor viewModel;
    public final ImageInfoPresentationModel request;
    public Object error;

    public LogUpscaleError(ImagesInteractor viewModel, ImageInfoPresentationModel request, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public Continuation create(Object error, Continuation continuation) {
        LogUpscaleError coroutine = new LogUpscaleError(this.viewModel, this.request, continuation);
        coroutine.error = error;
        return coroutine;
    }

    @Override
    public Object invoke(Object error, Object continuation) {
        // Casts the argument to ErrorReason, so any other type throws ClassCastException before
        // the handling runs.
        return ((LogUpscaleError) create((ErrorReason) error, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        ResultKt.throwOnFailure(appDestination);

        ErrorReason error = (ErrorReason) this.error;
        Log.d("ImagesInteractor", "upscaleImage error: " + error);

        ImagesInteractor viewModel = this.viewModel;
        viewModel.getMessenger().showToastResource(R.string.image_upscaling_server_error);

        // Clearing the dialog comes before unselecting, and both run after the toast. The index
        // used is the request's, not one carried by the error.
        viewModel.setDialog(null);
        ImagesInteractor.setItemSelected(viewModel, this.request.getIndex(), false);

        return Unit.INSTANCE;
    }
}
