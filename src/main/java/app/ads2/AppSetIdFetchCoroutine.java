/*
 * Runs the app set ID request for an IdentityProvider, then rebuilds and stores that provider's
 * identity. invoke builds a fresh instance bound to the same owner and runs invokeSuspend at once;
 * the body never returns COROUTINE_SUSPENDED, so it completes in a single call. A successful app
 * set lookup reaches AppSetIdSuccessHandler through a Task success listener. The identity is
 * stored and the owner's fetchJob is cleared without waiting for that listener.
 */
package app.ads2;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.appset.AppSet;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.atomic.AtomicReference;

import aj.SuspendLambda;
import ads.ConsentCallback;
import ads.di.CoroutineScope;
import app.ads.AdEnumFormatter;
import gj.Function2;
import sk.ComposeHelpers;
import ui.Unit;
import yi.Continuation;
import zi.CoroutineSingletons;

public final class AppSetIdFetchCoroutine extends SuspendLambda implements Function2 {
    public final IdentityProvider owner;

    public AppSetIdFetchCoroutine(IdentityProvider this$0, Continuation continuation) {
        super(2, continuation);
        this.owner = this$0;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new AppSetIdFetchCoroutine(this.owner, continuation);
    }

    public final Object invoke(Object obj, Object obj2) {
        AppSetIdFetchCoroutine r = (AppSetIdFetchCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        r.invokeSuspend(unit);
        return unit;
    }

    public final Object invokeSuspend(Object obj) {
        Task id;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeHelpers.throwIfFailed(obj);
        IdentityProvider provider = this.owner;
        Context context = provider.context;
        try {
            // Dereferencing appSetIdFetcher throws a NullPointerException if it is null, and the
            // outer catch reports that as a request error.
            provider.appSetIdFetcher.getClass();
            try {
                id = AppSet.getClient(context).getAppSetIdInfo();
            } catch (Exception e) {
                Log.e("CBAndroid", "Cannot retrieve appSetId client: " + e);
                id = null;
            }
            if (id != null) {
                AppSetIdSuccessHandler handler = new AppSetIdSuccessHandler(provider, 0);
                id.addOnSuccessListener(new ConsentCallback(2, handler));
            }
        } catch (Exception e2) {
            int i = LogDefaults.DEFAULT_VALUE;
            AdEnumFormatter.reportError("Error requesting AppSetId: ", e2, "msg");
        }
        ((AtomicReference) provider.identityHolder.getValue()).set(provider.createIdentity(context));
        this.owner.fetchJob = null;
        return Unit.INSTANCE;
    }
}
