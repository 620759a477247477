/*
 * Serves as a single object for many small library callback interfaces, and each method forwards
 * its argument to one static helper. The variant field chooses between helpers only in extract,
 * invoke and then; the other methods behave the same for every instance.
 */
package app.tracking;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.inmobi.media.v0_2;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import app.tracking.b_2;
import app.tracking.c_2;

public final class TrackingDispatcher implements te.j_2, dd.g_2, LibraryVersionComponent.VersionExtractor, qc.d_2, SuccessContinuation,
        OnSuccessListener, mh.a_2, mh.b_2, INativeTokenGeneratorListener, IInvocationCallbackInvoker {
    // Selects which callback body runs in the methods that switch on it.
    public final int variant;

    public TrackingDispatcher(int variant) {
        this.variant = variant;
    }

    public TrackingDispatcher(b_2 owner, int variant) {
        this.variant = variant;
    }

    @Override
    public Object apply(Object o) {
        // Every instance forwards the report to DataTransportCrashlyticsReportSender.a, whatever
        // its variant.
        return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) o);
    }

    @Override
    public dd.h_2 b(Bundle bundle) {
        // Missing keys fall back to 0 for the three ints and 1.0 for the float, so an empty bundle
        // yields ue.t_2(0, 0, 0, 1.0).
        int first = bundle.getInt(ue.t_2.g, 0);
        int second = bundle.getInt(ue.t_2.h, 0);
        int third = bundle.getInt(ue.t_2.i, 0);
        float ratio = bundle.getFloat(ue.t_2.j, 1.0F);
        return new ue.t_2(first, second, third, ratio);
    }

    @Override
    public String extract(Object o) {
        // Variants 1, 2 and 3 pick helpers b, c and d. Variant 0 and any other value, such as 6,
        // use a.
        switch (variant) {
            case 1:
                return FirebaseCommonRegistrar.b((Context) o);
            case 2:
                return FirebaseCommonRegistrar.c((Context) o);
            case 3:
                return FirebaseCommonRegistrar.d((Context) o);
            default:
                return FirebaseCommonRegistrar.a((Context) o);
        }
    }

    @Override
    public void invoke(Object o) {
        // Every case only casts to c_2 and checks the object, so a null or wrongly typed listener
        // throws whatever the variant is.
        switch (variant) {
            case 0:
                ((c_2) o).getClass();
                return;
            case 1:
                ((c_2) o).getClass();
                return;
            case 2:
                ((c_2) o).getClass();
                return;
            case 3:
                ((c_2) o).getClass();
                return;
            case 4:
                ((c_2) o).getClass();
                return;
            default:
                ((c_2) o).getClass();
                return;
        }
    }

    @Override
    public void invokeCallback(Invocation invocation) {
        // This method, onReady and onSuccess each pass their argument straight to one static
        // helper, whatever the variant.
        SharedInstances.a(invocation);
    }

    @Override
    public void onReady(String s) {
        InMemoryTokenStorage.a(s);
    }

    @Override
    public void onSuccess(Object o) {
        v0_2.a((AppSetIdInfo) o);
    }

    @Override
    public Task then(Object o) {
        // Variant 6 passes a ConfigContainer to FirebaseRemoteConfig.e, and variant 7 passes a
        // FetchResponse to a. Any other variant casts to FetchResponse and uses c, so the argument
        // type must suit the variant or the cast fails.
        switch (variant) {
            case 6:
                return FirebaseRemoteConfig.e((ConfigContainer) o);
            case 7:
                return FirebaseRemoteConfig.a((ConfigFetchHandler.FetchResponse) o);
            default:
                return FirebaseRemoteConfig.c((ConfigFetchHandler.FetchResponse) o);
        }
    }
}
