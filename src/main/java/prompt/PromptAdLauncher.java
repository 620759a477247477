/*
 * Coroutine body that starts an ad flow through the view model's toastHelper. It builds a
 * PromptAdCallback from the view model, activity and onAction, wraps it with the RETOUCH_IMAGE
 * placement in a ShowAdTask, and hands that task to CoroutineLauncher.launch with the helper's own
 * scope and context. invokeSuspend returns Unit right after that call and has no suspension point.
 */
package prompt;

import a6.AdPlacement;

import android.app.Activity;

import app.common.AppViewModel;
import app.common.ShowAdTask;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import md.CoroutineLauncher;

public final class PromptAdLauncher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final public StylesAndPromptViewModel viewModel;
    public final Activity activity;
    /**
     * Not called here; it is only passed on to PromptAdCallback.
     */
    public final Function0<Unit> onAction;

    public PromptAdLauncher(StylesAndPromptViewModel viewModel, Activity activity, Function0<Unit> function0, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.activity = activity;
        onAction = function0;
    }

    /**
     * The scope argument is ignored; each run gets a fresh instance with the same captured values.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PromptAdLauncher(this.viewModel, this.activity, this.onAction, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PromptAdLauncher) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons .COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        StylesAndPromptViewModel viewModel = this.viewModel;
        AppViewModel toastHelper = viewModel.toastHelper;
        AdPlacement retouchPlacement = AdPlacement.RETOUCH_IMAGE;
        // Callback built per run, so each ad request gets its own instance bound to this activity.
        PromptAdCallback callback = new PromptAdCallback(viewModel, this.activity, this.onAction, 0);
        AdPlacement consentPlacement = AdPlacement.CONSENT_PRIVACY_AD;
        ShowAdTask task = new ShowAdTask(toastHelper, retouchPlacement, callback, null);
        // Uses toastHelper.scope rather than the scope passed to invoke, which create drops.
        CoroutineLauncher.launch(toastHelper.scope, toastHelper.coroutineContext, 0, task, 2);
        return Unit.INSTANCE;
    }
}
