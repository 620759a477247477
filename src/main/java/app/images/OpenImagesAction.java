package app.images;

import android.app.Activity;

import aj.h_2;

import gj.e_2;

import ads.RewardedAdManager;
import ads.type.RewardedAdType;

import ads.di.c0_2;

import ui.g0_2;

import sk.b_2;

import yi.d_2;

public final class OpenImagesAction extends h_2 implements e_2 {
    public final ImagesInteractor viewModel;
    public final Activity activity;
    /**
     * Passed to showAd directly and also inside onProceed, so both get the same callback.
     */
    public final gj.a_2 onFallback;

    public OpenImagesAction(ImagesInteractor viewModel, Activity activity,
                            gj.a_2 fallbackCallback, d_2 continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
        this.onFallback = fallbackCallback;
    }

    @Override
    public d_2 create(Object value, d_2 continuation) {
        return new OpenImagesAction(this.viewModel, this.activity, this.onFallback, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Throws ClassCastException unless scope is a c0_2; create does not keep the scope.
        return ((OpenImagesAction) create((c0_2) scope, (d_2) continuation)).invokeSuspend(g0_2.a);
    }

    @Override
    public Object invokeSuspend(Object result) {
        zi.a_2 singletons = zi.a_2.COROUTINE_SUSPENDED;
        b_2.T0(result);

        // Throws ClassCastException if rewardedAd is a different implementation.
        RewardedAdManager manager = (RewardedAdManager) this.viewModel.rewardedAd;
        RewardedAdType adType = RewardedAdType.OPEN_IMAGES;

        UpscaleResultHandler onAdCompleted = new UpscaleResultHandler(this.viewModel, 0);
        ActionLauncher onProceed = new ActionLauncher(this.viewModel, this.activity, this.onFallback, 1);

        manager.showAd(
                adType,
                this.activity,
                onAdCompleted,
                this.onFallback,
                onProceed
        );
        // Returns as soon as showAd returns, and its return value is ignored.
        return g0_2.a;
    }
}
