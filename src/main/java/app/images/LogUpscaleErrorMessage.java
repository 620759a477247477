package app.images;

import android.util.Log;

import com.lanvivan.artiflow.R;

import aj.h_2;

import app.image.model.ImageInfoPresentationModel;

import gj.e_2;

import ui.g0_2;

import sk.b_2;

import yi.d_2;

import zi.a_2;

public final class LogUpscaleErrorMessage extends h_2 implements e_2 {
    public final ImagesInteractor viewModel;
    public final ImageInfoPresentationModel request;
    public Object errorMessage;

    public LogUpscaleErrorMessage(ImagesInteractor viewModel, ImageInfoPresentationModel request, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public d_2 create(Object errorMessage, d_2 continuation) {
        LogUpscaleErrorMessage coroutine = new LogUpscaleErrorMessage(this.viewModel, this.request, continuation);
        coroutine.errorMessage = errorMessage;
        return coroutine;
    }

    @Override
    public Object invoke(Object errorMessage, Object continuation) {
        // Throws ClassCastException unless the argument is a String. A null passes the cast and is
        // logged as "null".
        return ((LogUpscaleErrorMessage) create((String) errorMessage, (d_2) continuation)).invokeSuspend(g0_2.a);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        a_2 singletons = a_2.COROUTINE_SUSPENDED;
        b_2.T0(appDestination);

        String errorMessage = (String) this.errorMessage;
        Log.d("ImagesInteractor", "upscaleImage errorMessage: " + errorMessage);

        ImagesInteractor viewModel = this.viewModel;
        // Same user message and cleanup as the ErrorReason path; only the log line differs. The
        // deselected index is fixed at construction.
        viewModel.messenger.showMessage(R.string.image_upscaling_server_error);
        viewModel.setDialog(null);
        ImagesInteractor.setItemSelected(viewModel, this.request.index, false);

        return g0_2.a;
    }
}
