package app.images;

import android.util.Log;

import aj.h_2;

import gj.e_2;

import ui.g0_2;

import sk.b_2;

import yi.d_2;

import zi.a_2;

public final class LogUpscaleSuccess extends h_2 implements e_2 {
    public final ImagesInteractor viewModel;
    public Object result;

    public LogUpscaleSuccess(ImagesInteractor viewModel, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public d_2 create(Object result, d_2 continuation) {
        LogUpscaleSuccess coroutine = new LogUpscaleSuccess(this.viewModel, continuation);
        // Kept on the instance because invoke passes unit, not this value, to invokeSuspend.
        coroutine.result = result;
        return coroutine;
    }

    @Override
    public Object invoke(Object unit, Object continuation) {
        LogUpscaleSuccess coroutine = (LogUpscaleSuccess) create(
                (g0_2) unit, (d_2) continuation
        );
        return coroutine.invokeSuspend(g0_2.a);
    }

    @Override
    public Object invokeSuspend(Object appDestination) {
        a_2 singletons = a_2.COROUTINE_SUSPENDED;
        b_2.T0(appDestination);

        g0_2 result = (g0_2) this.result;
        Log.d("ImagesInteractor", "upscaleImage sucess: " + result);

        // Closes the dialog but leaves the item selected, unlike the error paths, which deselect
        // request.index.
        this.viewModel.setDialog(null);
        return g0_2.a;
    }
}
