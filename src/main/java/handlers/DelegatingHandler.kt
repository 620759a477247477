/*
 * Implements many unrelated callback interfaces in one class, each instance configured by an
 * integer kind and an untyped target that every constructor fills. Each override casts target to
 * the type it expects, and several also switch on kind. Calling a method that does not match how
 * the instance was built therefore fails with a ClassCastException. The groups in the code are: an
 * array of media loaders combined into one loader, WebView provider boundary wrappers, cascading
 * menu hover handling, ad view tree walking, font style lookups, a byte buffer digester and a
 * migration table keyed by start and end version.
 */
package handlers

import adsdk.AdSessionRegistry
import adsdk.ChildWalker
import adsdk.EventCache
import adsdk.NodeProcessor
import adsdk.OutputDeviceMapping
import adsdk.RequestCallback
import adsdk.RequestLog
import adsdk.SdkUtils
import adsdk.TrackingLog
import adsdk.TrackingRequest
import adsdk.TreeWalker
import adsdk.ViewStateJson
import android.os.Build
import android.os.RemoteException
import android.os.SystemClock
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.TextView
import app.ads.ApiKeyStore
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.util.client.zzm
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.common.api.internal.zabe
import com.google.android.gms.common.internal.zaj
import com.google.android.gms.internal.ads.e2_2
import com.google.android.gms.internal.ads.zzbdz
import com.google.android.gms.internal.ads.zzbna
import com.google.android.gms.internal.ads.zzbow
import com.google.android.gms.internal.ads.zzbtt
import com.google.android.gms.internal.ads.zzcby
import com.google.android.gms.internal.ads.zzcrm
import com.google.android.gms.internal.ads.zzctv
import com.google.android.gms.internal.ads.zzcvd
import com.google.android.gms.internal.ads.zzcyq
import com.google.android.gms.internal.ads.zzdqm
import com.google.android.gms.internal.ads.zzdrh
import com.google.android.gms.internal.ads.zzebv
import com.google.android.gms.internal.ads.zzeid
import com.google.android.gms.internal.ads.zzeol
import com.google.android.gms.internal.ads.zzeop
import com.google.android.gms.internal.ads.zzffk
import com.google.android.gms.internal.ads.zzffz
import com.google.android.gms.internal.ads.zzfhf
import com.google.android.gms.internal.ads.zzgea
import common.castToBoundaryInterface
import database.DatabaseMigration
import device.DeviceInfo
import enums.EnumOrdinals
import fonts.FontEntry
import inputs.KeyboardController
import insets.InsetsControllerImpl
import insets.InsetsControllerImpl30
import media.LoaderComponent
import menu.CascadingMenu
import menu.MenuHoverRunnable
import menu.MenuItemModel
import menu.MenuModel
import networking.RequestError
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject
import storage.LocalDao
import textcompat.TextViewHelper
import typeface.FontStyleExtractor
import webcompat.ProviderFactory
import widget.MenuHoverListener
import widget.StateListener
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.IdentityHashMap
import java.util.TreeMap

open class DelegatingHandler : MenuHoverListener, StateListener, FontStyleExtractor, ProviderFactory, NodeProcessor,
    RequestCallback, LoaderComponent, zaj, e2_2, zzcby, InitializationCompleteCallback, zzgea<Any?>, zzbtt, zzeop {
    /**
     * Holds the object each method casts to its own expected type. A constructor sets it, but it
     * stays public and mutable.
     */
    @JvmField
    var target: Any? = null
    /**
     * Selects the branch taken in zzb(obj), zza() and zza(Throwable), so it must agree with the
     * type those branches cast target to.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Uses kind 23 with the callback as target; onInitializationFailed and
     * onInitializationSucceeded cast target back to zzbna.
     */
    constructor(callback: zzbna) {
        this.kind = 23
        this.target = callback
    }

    /**
     * General form, in which the caller must pair kind with a target of the type the matching
     * methods cast to.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(imageGenerationRepository: ApiKeyStore) {
        this.kind = 11
        this.target = imageGenerationRepository
    }

    constructor(dao: LocalDao) {
        this.kind = 12
        this.target = dao
    }

    /**
     * slice() starts a view at the buffer's current position, with its own position and limit,
     * while sharing the bytes. The limit and position changes in l therefore leave the caller's
     * buffer untouched. For example, a 100-byte buffer at position 40 yields a slice whose
     * capacity, returned by zza_4, is 60.
     */
    constructor(byteBuffer: ByteBuffer) {
        this.kind = 21
        this.target = byteBuffer.slice()
    }

    /**
     * Rejects null before wrapping, so target is never a helper around a missing view.
     */
    constructor(view: TextView?) {
        this.kind = 7
        if (view == null) {
            throw NullPointerException("textView cannot be null")
        }
        this.target = TextViewHelper(view)
    }

    /**
     * Picks the insets controller by API level: 30 and above get InsetsControllerImpl30, lower
     * levels get InsetsControllerImpl, and both receive the window.
     */
    constructor(view: View, window: Window) {
        this.kind = 5
        KeyboardController(view)
        if (Build.VERSION.SDK_INT >= 30) {
            this.target = InsetsControllerImpl30(window)
        } else {
            this.target = InsetsControllerImpl(window)
        }
    }

    /**
     * Delegates to the general constructor with kind 18.
     */
    constructor(drmHelper: com.google.android.exoplayer2.drm.b_2) : this(drmHelper, 18)

    /**
     * Every kind except 17 starts with an empty LinkedHashMap as target, which addMigrations casts
     * to a map from start version to TreeMap. Kind 17 leaves target null.
     */
    constructor(kind: Int) {
        this.kind = kind
        if (kind != 17) {
            this.target = LinkedHashMap<Any?, Any?>()
        } else {
            this.target = null
        }
    }

    override fun zza_4(): Long {
        val byteBuffer = target as ByteBuffer
        return byteBuffer.capacity().toLong()
    }

    /**
     * Dispatches on kind. 24 passes true to the target's f.l, 26 forwards obj to a.m0, and 27
     * calls obj.a(). 28 stores obj.f on the target and calls obj.a() under the target's lock. Any
     * other kind takes the zzffk branch.
     */
    override fun zzb(obj: Any?) {
        when (this.kind) {
            24 -> {
                (this.target as zzcvd).f.l(true)
            }
            26 -> {
                val requestHandler = this.target as zzebv
                requestHandler.a.m0(obj as zzffz)
            }
            27 -> {
                (obj as zzcrm).a()
            }
            28 -> {
                synchronized(this.target as zzeol) {
                    (this.target as zzeol).c = (obj as zzctv).f
                    obj.a()
                }
            }
            else -> {
                // The assignment, the optional copy and the call on f all run under the target's
                // monitor, so code synchronizing on the same target sees them together. d is
                // copied into obj.s.a only when the flag read through zzba.zzc() is true.
                synchronized(this.target as zzffk) {
                    (this.target as zzffk).f = obj as zzdqm
                    if (zzba.zzc().a(zzbdz.b3) as Boolean) {
                        obj.s.a = (this.target as zzffk).d
                    }
                    (this.target as zzffk).f.a()
                }
            }
        }
    }

    /**
     * Kind 22 calls d.g() on its target; any kind other than 22 and 28 clears the zzffk target's f
     * under its lock.
     */
    override fun zza() {
        when (this.kind) {
            22 -> {
                (this.target as zzbow).d.g()
            }
            28 -> {
                synchronized(this.target as zzeol) {
                }
            }
            else -> {
                synchronized(this.target as zzffk) {
                    (this.target as zzffk).f = null
                }
            }
        }
    }

    /**
     * Kind 24 passes false where zzb passes true, and kind 26 ignores the error. Any other kind
     * converts e through the target, passes the result to d.X, then hands its zza field and a
     * label to zzfhf.b.
     */
    override fun zza(e: Throwable) {
        if (this.kind == 24) {
            (this.target as zzcvd).f.l(false)
        } else if (this.kind == 26) {
            return
        } else {
            val error = (this.target as zzeid).a.c().a(e)
            (this.target as zzeid).d.X(error)
            zzfhf.b(error.zza, "DelayedBannerAd.onFailure", e)
        }
    }

    /**
     * zzb(), zzc() and o() all assume a zzdrh target; zzb and o pass t0 a lambda calling zza() or
     * zzc() respectively on a listener.
     */
    override fun zzb() {
        val listeners = (target as zzdrh).c
        listeners.t0 { listener -> (listener as zzcyq).zza() }
    }

    override fun zzc() {
        (target as zzdrh).m.zza()
    }

    override fun o() {
        val listeners = (target as zzdrh).c
        listeners.t0 { listener -> (listener as zzcyq).zzc() }
    }

    /**
     * Starts from ViewStateJson.create(0, 0, 0, 0) and adds noOutputDevice. deviceType starts at
     * 3, becomes 2 for mode type 1 and 1 for mode type 4. Only deviceType 1 reads
     * SdkUtils.outputDeviceStatus; every other case uses status 2. The status is mapped through
     * EnumOrdinals and OutputDeviceMapping, and a mapped value of 1 sets the flag.
     */
    override fun getState(view: View): JSONObject {
        var noOutputDevice = false
        val state = ViewStateJson.create(0, 0, 0, 0)
        val uiModeManager = DeviceInfo.uiModeManager
        val defaultStatus = 2
        var deviceType = 3
        if (uiModeManager != null) {
            // UI mode type 1 is a normal device, 4 is a television.
            val currentModeType = uiModeManager.currentModeType
            if (currentModeType != 1) {
                if (currentModeType == 4) {
                    deviceType = 1
                }
            } else {
                deviceType = 2
            }
        }
        val status = if (deviceType == 1) SdkUtils.outputDeviceStatus else defaultStatus
        when (OutputDeviceMapping.values[EnumOrdinals.ordinal(status)]) {
            1 -> noOutputDevice = true
            else -> {}
        }
        // If put fails, the error is logged and the state is still returned, without the key.
        try {
            state.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            SdkUtils.logError("Error with setting output device status", e)
        }
        return state
    }

    /**
     * Removes only callbacks posted with this menu as token, which is the token onItemHoverEnter
     * posts with.
     */
    override fun onItemHoverExit(menu: MenuModel, item: MenuItem) {
        (this.target as CascadingMenu).handler.removeCallbacksAndMessages(menu)
    }

    /**
     * First drops every pending callback (a null token matches all), then looks for menu among the
     * showing menus and schedules nothing if it is absent. Otherwise a MenuHoverRunnable carrying
     * the following menu, or null when menu is last, is posted with menu as token 200 ms ahead.
     * For example, uptime 5000 runs it at 5200.
     */
    override fun onItemHoverEnter(menu: MenuModel, item: MenuItemModel) {
        (target as CascadingMenu).handler.removeCallbacksAndMessages(null)
        val index = (target as CascadingMenu).showingMenus.indexOfFirst { it.menu === menu }
        if (index == -1) return
        val nextInfo = (target as CascadingMenu).showingMenus.getOrNull(index + 1)
        val runnable = MenuHoverRunnable(this, nextInfo, item, menu, 0)
        (target as CascadingMenu).handler.postAtTime(runnable, menu, SystemClock.uptimeMillis() + 200L)
    }

    /**
     * When the failed request has a body, each event object in it is saved to the cache's
     * preferences. The key is event_name followed by event_timestamp, so "open" and 1700 give
     * "open1700", and the value is the whole event JSON. A repeated name and timestamp overwrite
     * the earlier entry. Any exception ends the loop, and entries already applied stay saved.
     */
    override fun onFailure(request: TrackingRequest?, error: RequestError?) {
        // The failure message is built but not logged.
        val logLevel = RequestLog.level
        val message = "Request ${request?.url} failed!"
        if (request != null) {
            val body = request.body
            if (body != null) {
                val eventCache = target as EventCache
                try {
                    for (event in SdkUtils.toObjectList(body)) {
                        eventCache.preferences.edit()
                            .putString(event.getString("event_name") + event.getLong("event_timestamp"), event.toString())
                            .apply()
                    }
                } catch (e: Exception) {
                    // The error message is built but not logged.
                    val tag = TrackingLog.tag
                    val errorMessage = "cacheEventToTrackingRequestBodyAndSave error $e"
                }
            }
        }
    }

    override fun onSuccess(request: TrackingRequest?, response: JSONObject?) {}

    /**
     * Repeats passes while any loader reports progress. Each pass takes the combined next load
     * position, and Long.MIN_VALUE, meaning no loader has more to load, returns what was reported
     * so far. A loader continues if its own position equals that minimum or is a real position at
     * or before positionUs. For example, with loaders at 100 and 300 and positionUs 150, only the
     * first continues; if it returns true, another pass runs with fresh positions.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var required = false
        var currentSticky: Long
        do {
            currentSticky = getNextLoadPositionUs()
            if (currentSticky == Long.MIN_VALUE) {
                return required
            }
            var tryNext = false
            (target as Array<LoaderComponent>).forEach { loader ->
                val c2 = loader.getNextLoadPositionUs()
                if (c2 == currentSticky || (c2 != Long.MIN_VALUE && c2 <= positionUs)) {
                    tryNext = tryNext or loader.continueLoading(positionUs)
                }
            }
            // Once any pass reports progress, required stays true.
            required = required or tryNext
        } while (tryNext)
        return required
    }

    override fun reevaluateBuffer(positionUs: Long) {
        (target as Array<LoaderComponent>).forEach {
            it.reevaluateBuffer(positionUs)
        }
    }

    override fun onStateExited(state: Int) {}

    override fun onStateEntered(state: Int) {}

    /**
     * Takes the minimum over loaders while skipping Long.MIN_VALUE. If every loader returns
     * MIN_VALUE, or the array is empty, the MAX_VALUE sentinel survives and MIN_VALUE is returned.
     * For example, MIN_VALUE, 500 and 200 give 200.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs: Long = Long.MAX_VALUE
        (target as Array<LoaderComponent>).forEach {
            val c2 = it.getNextLoadPositionUs()
            if (c2 != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, c2)
            }
        }
        if (nextLoadPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE
        }
        return nextLoadPositionUs
    }

    /**
     * Applies the same reduction to buffered positions, so the combined buffer ends where the
     * least-buffered loader ends.
     */
    override fun getBufferedPositionUs(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        val array = target as Array<LoaderComponent>
        for (loader in array) {
            val bufferedPositionUs = loader.getBufferedPositionUs()
            if (bufferedPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, bufferedPositionUs)
            }
        }
        if (nextLoadPositionUs == Long.MAX_VALUE) {
            return Long.MIN_VALUE
        }
        return nextLoadPositionUs
    }

    /**
     * True as soon as one loader is loading; an empty array gives false.
     */
    override fun isLoading(): Boolean {
        val array = target as Array<LoaderComponent>
        for (loader in array) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun isConnected(): Boolean {
        val connection = (target as zabe).f
        return connection != null && connection.b()
    }

    /**
     * The four provider methods forward to a WebViewProviderFactoryBoundaryInterface target. Three
     * wrap the returned object as the requested boundary interface through
     * castToBoundaryInterface, while getSupportedFeatures returns the array unchanged.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        return castToBoundaryInterface(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        )
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return castToBoundaryInterface(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).statics
        )
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return castToBoundaryInterface(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        )
    }

    override fun getSupportedFeatures(): Array<String> {
        return (target as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * A RemoteException from the callback is caught and passed to zzm.zzh with an empty message,
     * so it never reaches the caller.
     */
    override fun onInitializationFailed(error: String) {
        try {
            (target as zzbna).zze(error)
        } catch (e: RemoteException) {
            zzm.zzh("", e)
        }
    }

    /**
     * Handles RemoteException the same way as onInitializationFailed.
     */
    override fun onInitializationSucceeded() {
        try {
            (target as zzbna).zzf()
        } catch (e: RemoteException) {
            zzm.zzh("", e)
        }
    }

    /**
     * Collects the distinct root views of visible ad views from the active sessions, ordered by z,
     * and walks each with target as the NodeProcessor. Sessions whose view reference has been
     * cleared are skipped. With no registry the list stays empty and nothing is walked.
     */
    override fun iterateChildren(view: View, state: JSONObject?, walker: ChildWalker, isMainFrame: Boolean, forceVisible: Boolean) {
        val list = ArrayList<View>()
        val registry = AdSessionRegistry.instance
        if (registry != null) {
            val sessions = registry.activeSessions()
            // An IdentityHashMap deduplicates roots by reference rather than equals, so sessions
            // sharing one window root add it once.
            val map = IdentityHashMap<View, View>(sessions.size * 2 + 3)
            for (session in sessions) {
                val adView = session.viewReference.get() ?: continue
                // A view counts only while it is attached, shown and no ancestor is fully transparent.
                var visible = false
                if (adView.isAttachedToWindow && adView.isShown) {
                    visible = true
                    var current: View? = adView
                    while (current != null) {
                        if (current.alpha == 0.0f) {
                            visible = false
                            break
                        }
                        current = current.parent as? View
                    }
                }
                if (visible) {
                    val rootView = adView.rootView
                    if (rootView != null && !map.containsKey(rootView)) {
                        map[rootView] = rootView
                        val rootZ = rootView.z
                        // Scans back from the end so the list stays ascending by z and a new root
                        // lands after existing roots of equal z. For example, with z values [0, 2]
                        // and a new root at 1, index moves from 2 to 1, giving [0, 1, 2].
                        var index = list.size
                        while (index > 0) {
                            if (!(list[index - 1].z > rootZ)) {
                                break
                            }
                            index--
                        }
                        list.add(index, rootView)
                    }
                }
            }
        }
        // Roots are walked in ascending z order, lowest first.
        for (rootView in list) {
            (walker as TreeWalker).walkChild(rootView, this.target as NodeProcessor, state, forceVisible)
        }
    }

    /**
     * Both font lookups require a FontEntry; any other object throws ClassCastException.
     */
    override fun getWeight(font: Any): Int {
        return (font as FontEntry).weight
    }

    override fun isItalic(font: Any): Boolean {
        return (font as FontEntry).italic
    }

    /**
     * Sets the shared buffer's limit and position and takes the slice under its lock, so
     * concurrent calls cannot interleave those three steps. The limit is set first, because moving
     * the position past the current limit would throw. For example, offset 10 and size 20 set
     * limit 30 and position 10, giving a 20-byte slice.
     */
    override fun l(digests: Array<MessageDigest>, offset: Long, size: Int) {
        val byteBuffer = synchronized(target as ByteBuffer) {
            val start = offset.toInt()
            (target as ByteBuffer).limit(start + size)
            (target as ByteBuffer).position(start)
            (target as ByteBuffer).slice()
        }
        digests.forEach { messageDigest ->
            byteBuffer.position(0)
            messageDigest.update(byteBuffer)
        }
    }

    /**
     * Indexes migrations by start version, then by end version in a TreeMap, inside the map the
     * kind constructor created; kind 17 leaves target null, so the cast fails there. For example,
     * 1→2 and 1→3 share key 1 with entries 2 and 3. Adding another 1→2 logs a warning and replaces
     * the earlier one, so the last added wins.
     */
    fun addMigrations(vararg migrations: DatabaseMigration) {
        migrations.forEach { migration ->
            val migrationsByStart = target as MutableMap<Int, TreeMap<Int, DatabaseMigration>>
            var treeMap: TreeMap<Int, DatabaseMigration>? = migrationsByStart[migration.startVersion]
            if (treeMap == null) {
                treeMap = TreeMap()
                migrationsByStart[migration.startVersion] = treeMap
            }
            if (treeMap.containsKey(migration.endVersion)) {
                Log.w("ROOM", "Overriding migration " + treeMap[migration.endVersion] + " with " + migration)
            }
            treeMap[migration.endVersion] = migration
        }
    }
}
