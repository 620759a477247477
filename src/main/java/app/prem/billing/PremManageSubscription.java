/*
 * Coroutine body that opens the store's subscription management page for this app. It takes the
 * BillingManager behind the view model's purchase field and starts a VIEW intent from that
 * manager's Context.
 */
package app.prem.billing;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import app.billing.BillingManager;

import com.lanvivan.artiflow.features.prem.presentation.viewmodels.PremViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PremManageSubscription extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PremViewModel viewModel;

    public PremManageSubscription(PremViewModel premViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = premViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PremManageSubscription(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PremManageSubscription) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Assumes purchase holds a BillingManager; any other implementation throws
        // ClassCastException here.
        BillingManager billingManager = (BillingManager) this.viewModel.purchase;
        // getClass() makes a null purchase fail here with NullPointerException, before the context
        // is read.
        billingManager.getClass();
        Intent intent = new Intent("android.intent.action.VIEW");
        Context context = billingManager.context;
        // The link ends with this app's own package name, read from the context at run time.
        intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions?package=" + context.getPackageName()));
        // FLAG_ACTIVITY_NEW_TASK
        intent.setFlags(268435456);
        // The new-task flag set above is needed because Android rejects startActivity from a
        // non-Activity context without it.
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
