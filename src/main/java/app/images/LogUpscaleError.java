package app.images;

import android.util.Log;

import com.lanvivan.artiflow.R;

import aj.h_2;

import app.error.ErrorReason;
import app.image.model.ImageInfoPresentationModel;

import gj.e_2;

import ui.g0_2;

import sk.b_2;

import yi.d_2;

import zi.a_2;

public final class LogUpscaleError extends h_2 implements e_2 {
    public final ImagesInteractor viewModel;
    public final ImageInfoPresentationModel request;
    public Object error;

    public LogUpscaleError(ImagesInteractor viewModel, ImageInfoPresentationModel request, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public d_2 create(Object error, d_2 continuation) {
        // request is carried from the constructor into each new instance, so every error from this
        // handler targets the same item index.
        LogUpscaleError coroutine = new LogUpscaleError(this.viewModel, this.request, continuation);
        coroutine.error = error;
        return coroutine;
    }

    @Override
    public Object invoke(Object error, Object continuation) {
        return ((LogUpscaleError) create((ErrorReason) error, (d_2) continuation)).invokeSuspend(g0_2.a);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        a_2 singletons = a_2.COROUTINE_SUSPENDED;
        b_2.T0(appDestination);

        ErrorReason error = (ErrorReason) this.error;
        Log.d("ImagesInteractor", "upscaleImage error: " + error);

        ImagesInteractor viewModel = this.viewModel;
        // Order: show the message, close the dialog, then deselect the item at request.index. The
        // ErrorReason goes only to the log; the user always sees this fixed message.
        viewModel.messenger.showMessage(R.string.image_upscaling_server_error);

        viewModel.setDialog(null);
        ImagesInteractor.setItemSelected(viewModel, this.request.index, false);

        return g0_2.a;
    }
}
