package app.images;

import com.lanvivan.artiflow.R;

import aj.h_2;

import gj.e_2;

import ui.g0_2;

import sk.b_2;

import yi.d_2;

import zi.a_2;

public final class ShowUpscaleErrorCoroutine extends h_2 implements e_2 {
    public final ImagesInteractor viewModel;

    public ShowUpscaleErrorCoroutine(ImagesInteractor viewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public d_2 create(Object value, d_2 continuation) {
        return new ShowUpscaleErrorCoroutine(this.viewModel, continuation);
    }

    @Override
    public Object invoke(Object reason, Object continuation) {
        // The reason is cast to String and then dropped. create never stores it.
        ShowUpscaleErrorCoroutine coroutine = (ShowUpscaleErrorCoroutine) create(
                (String) reason, (d_2) continuation
        );
        return coroutine.invokeSuspend(g0_2.a);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        a_2 singletons = a_2.COROUTINE_SUSPENDED;
        b_2.T0(appDestination);

        // The same message shows for every reason. Unlike the error handlers, the dialog and item
        // selection are left unchanged.
        this.viewModel.messenger.showMessage(R.string.image_upscaling_server_error);
        return g0_2.a;
    }
}
