/*
 * Builds an AdOverlayInfoParcel from state stored at construction and passes it, with a
 * caller-supplied context, to zzn.zza. Fields are declared as Object and cast back in a() to the
 * types noted beside them, so they must hold those types when a() runs. Volume settings are read
 * only when volumeEnabled is true, and ad signals are included only when the request's j0 flag is
 * set.
 */
package app.ads2;

import android.content.Context;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.ads.internal.zzk;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.zzblb;
import com.google.android.gms.internal.ads.zzcbw;
import com.google.android.gms.internal.ads.zzcgm;
import com.google.android.gms.internal.ads.zzchc;
import com.google.android.gms.internal.ads.zzczd;
import com.google.android.gms.internal.ads.zzdhm;
import com.google.android.gms.internal.ads.zzdij;
import com.google.android.gms.internal.ads.zzdiu;
import com.google.android.gms.internal.ads.zzefo;
import com.google.android.gms.internal.ads.zzffn;
import com.google.android.gms.internal.ads.zzffs;
import com.google.android.gms.internal.ads.zzfgi;
import com.google.android.gms.internal.ads.zzgee;

import java.util.HashMap;
import java.util.HashSet;
import java.util.WeakHashMap;

public final class AdOverlayLauncher implements zzdiu {
    public final Object context;
    public final Object versionInfo;
    public final Object adLoaderFuture; // zzcbw
    public final Object adOverlayController; // zzchc
    public final Object adInfo; // zzfgi
    public final Object volumeState; // zzblb
    public boolean volumeEnabled;
    public final Object adRequest; // zzffn
    public final Object adSignals; // zzefo

    /**
     * Fills each Object field with an empty HashMap, HashSet or WeakHashMap and leaves
     * volumeEnabled false.
     */
    public AdOverlayLauncher() {
        context = new HashMap<>();
        versionInfo = new HashMap<>();
        adLoaderFuture = new HashMap<>();
        adOverlayController = new HashSet<>();
        adInfo = new HashSet<>();
        volumeState = new HashSet<>();
        adRequest = new HashMap<>();
        adSignals = new WeakHashMap<>();
    }

    public AdOverlayLauncher(Context context, VersionInfoParcel versionInfo, zzcbw adLoaderFuture, zzffn adRequest, zzchc adOverlayController, zzfgi adInfo, boolean volumeEnabled, zzblb volumeState, zzefo adSignals) {
        this.context = context;
        this.versionInfo = versionInfo;
        this.adLoaderFuture = adLoaderFuture;
        this.adRequest = adRequest;
        this.adOverlayController = adOverlayController;
        this.adInfo = adInfo;
        this.volumeState = volumeState;
        this.volumeEnabled = volumeEnabled;
        this.adSignals = adSignals;
    }
    @Override
    public final void a(boolean skipStart, Context uiContext, zzczd afOverridenClickCallback) {
        // The future is resolved through zzgee.j first; the loader's e() result later becomes the
        // parcel's second argument.
        zzdhm adLoader = (zzdhm) zzgee.j((gg.a_2) this.adLoaderFuture);
        zzcgm adOverlayView = (zzcgm) this.adOverlayController;

        adOverlayView.p0(true);

        // With volume handling off, skipMute is false and volumeState is never touched.
        boolean skipMute = this.volumeEnabled ? ((zzblb) this.volumeState).a(false) : false;

        zzu.zzp();

        Context context = (Context) this.context;
        boolean enabled = this.volumeEnabled;
        boolean contextCheck = zzt.zzI(context);

        // muted and volume default to false and 0.0f; when enabled, each is read under
        // volumeState's lock in its own synchronized block, so the pair is not one atomic
        // snapshot.
        boolean muted = false;
        if (enabled) {
            zzblb volumeState = (zzblb) this.volumeState;
            synchronized (volumeState) {
                muted = volumeState.b;
            }
        }

        float volume = 0.0f;
        if (this.volumeEnabled) {
            zzblb volumeState = (zzblb) this.volumeState;
            synchronized (volumeState) {
                volume = volumeState.c;
            }
        }

        zzffn adRequest = (zzffn) this.adRequest;
        boolean clickEnabled = adRequest.P;

        // Argument order follows zzk's constructor: skipMute, the zzI check, muted, volume, a
        // fixed -1, skipStart, the request's P flag and a fixed false.
        zzk overlayConfig = new zzk(skipMute, contextCheck, muted, volume, -1, skipStart, clickEnabled, false);

        // zzf() runs only for a non-null callback; null or not, the callback is still passed into
        // the parcel.
        if (afOverridenClickCallback != null) {
            afOverridenClickCallback.zzf();
        }

        zzu.zzi();

        zzdij adOverlay = adLoader.e();

        VersionInfoParcel versionInfo = (VersionInfoParcel) this.versionInfo;
        int adFormat = adRequest.R;
        String adId = adRequest.C;
        zzffs adReferent = adRequest.t;
        String adUnitId = adReferent.b;
        String creativeId = adReferent.a;

        zzfgi adInfo = (zzfgi) this.adInfo;

        zzefo adSignalOrNull = adRequest.j0 ? (zzefo) this.adSignals : null;

        String adInfoStr = adInfo.f;

        AdOverlayInfoParcel overlayInfo = new AdOverlayInfoParcel(null, adOverlay, null, adOverlayView, adFormat, versionInfo, adId, overlayConfig, adUnitId, creativeId, adInfoStr, afOverridenClickCallback, adSignalOrNull);

        // Display uses the caller's uiContext, not the stored context, which served only the zzI
        // check.
        zzn.zza(uiContext, overlayInfo, true);
    }
}
