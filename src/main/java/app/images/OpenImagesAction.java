/*
 * Shows the open-images rewarded ad for the interactor, passing the activity, a completion
 * handler, a proceed handler and the fallback callback. The suspend body makes one call to the ad
 * manager and returns Unit at once. The ad's outcome reaches the interactor only through those
 * handlers.
 */
package app.images;

import android.app.Activity;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import ads.RewardedAdManager;
import ads.model.RewardedAdType;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

public final class OpenImagesAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ImagesInteractor viewModel;
    public final Activity activity;
    public final kotlin.jvm.functions.Function0 onFallback;

    public OpenImagesAction(ImagesInteractor viewModel, Activity activity,
                            kotlin.jvm.functions.Function0 fallbackCallback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
        this.onFallback = fallbackCallback;
    }

    @Override
    public Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored. A new instance keeps the same interactor, activity and
        // fallback.
        return new OpenImagesAction(this.viewModel, this.activity, this.onFallback, continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Throws ClassCastException unless scope is a CoroutineScope; create does not keep the scope.
        return ((OpenImagesAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons singletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        // The interactor's rewarded-ad object is cast to RewardedAdManager, so any other type
        // fails here before the ad call.
        RewardedAdManager manager = (RewardedAdManager) this.viewModel.getRewardedAd();
        RewardedAdType adType = RewardedAdType.OPEN_IMAGES;

        UpscaleResultHandler onAdCompleted = new UpscaleResultHandler(this.viewModel, 0);
        // The fallback goes to showAd twice: directly, and wrapped in this launcher together with
        // the activity and the selector value 1. The completion handler gets the value 0.
        ActionLauncher onProceed = new ActionLauncher(this.viewModel, this.activity, this.onFallback, 1);

        manager.showAd(
                adType,
                this.activity,
                onAdCompleted,
                this.onFallback,
                onProceed
        );
        return Unit.INSTANCE;
    }
}
