/*
 * Registers privacy standards with the p5_2.b SDK object and reads whether privacy options are
 * required, next to shared constants and small Compose helpers. applyPrivacyStandard first gives
 * the SDK state the application if p5_2.b is not ready. It then keys the standard into the consent
 * store's map and rewrites the whole map as JSON in SharedPreferences. isPrivacyOptionsRequired
 * reads p5_2.b without changing it.
 */
package app.privacy

import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import androidx.compose.runtime.Composable
import app.net.c_2
import com.google.android.gms.internal.ads.ei_2
import com.google.android.gms.internal.ads.ph_2
import com.google.android.gms.internal.ads.xh
import com.google.android.gms.internal.ads.zzgcs
import d1.z_2
import app.ads.h2_2
import app.ads2.bd_2
import app.ads2.gc_2
import app.ads2.p5_2
import app.ads2.q1_2
import app.ads2.r8_2
import app.ads2.za_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.consent.g_2
import app.consent.h_2
import ads.di.d0_2
import s.o_2
import s.p_2
import s.q
import s.r_2
import s.y1_2
import tc.m_2
import vi.y_2

abstract class PrivacyConsentUtils {

    /**
     * These have no bodies here; every concrete subclass must implement all nine.
     */
    abstract fun countOf(state: ei_2): Int

    abstract fun firstEntry(target: zzgcs): ph_2

    abstract fun firstNode(target: zzgcs): xh

    abstract fun setItems(state: ei_2, items: Set<*>)

    abstract fun linkNodes(node: xh, next: xh)

    abstract fun setThread(node: xh, thread: Thread)

    abstract fun swapEntry(target: zzgcs, expected: ph_2, update: ph_2): Boolean

    abstract fun swapValue(target: zzgcs, expected: Any?, update: Any?): Boolean

    abstract fun swapNode(target: zzgcs, expected: xh, update: xh): Boolean

    companion object {
        /**
         * Shared mutable companion state that starts as null, so readers must handle null.
         */
        var uiModeManager: UiModeManager? = null
        var privacyConfig: h2_2? = null

        val empty = h2_2(null, null, null)
        val jsExecutor = hl.d_2()
        val infiniteSpec1 = o_2(Float.POSITIVE_INFINITY)
        val infiniteSpec2 = p_2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        val infiniteSpec3 = q(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        val infiniteSpec4 = r_2(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY)
        val negativeSpec1 = o_2(Float.NEGATIVE_INFINITY)
        val negativeSpec2 = p_2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        val negativeSpec3 = q(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        val negativeSpec4 = r_2(Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY)
        val requestZero = m_2(0)
        val requestThree = m_2(3)
        val requestFive = m_2(5)
        val sampleRateIndexes = intArrayOf(1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8)
        val sampleRates = intArrayOf(-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1)
        val bitrates = intArrayOf(64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304, 2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680)

        fun applyPrivacyStandard(context: Context, standard: qb.d_2) {
            val sdk = p5_2.b

            // When not ready, the SDK state gets the application context cast to Application, and
            // that cast throws if it is another type.
            if (!sdk.c()) {
                val sdkState = sdk.a
                sdkState.e = context.applicationContext as Application
            }

            // Tested again instead of using else, so the rest runs on this call only if sdk.c() is
            // true after that assignment.
            if (sdk.c()) {
                // Reading the Lazy value initializes it on first access; a failed cast here
                // throws, and this function does not catch it.
                val consentManager = ((sdk.a.f as Lazy<*>).value as r8_2).a().a

                if (consentManager != null) {
                    val privacyStandard = standard.c
                    // Only a non-null, non-empty key c is stored; a null or empty key goes to the
                    // else branch below.
                    if (privacyStandard != null && privacyStandard.length != 0) {

                        if (standard !is g_2) {
                            val isCoppa = standard is qb.b_2
                        }

                        // The map is keyed by c, so a second standard with the same key replaces
                        // the first, leaving one entry that holds the second.
                        val consentStore = consentManager.b

                        val message = "Added privacy standard: ${standard.c} with consent: ${standard.f()}"

                        (consentStore.c as HashMap<Any?, Any?>)[standard.c] = standard

                        if ((consentStore.d as SharedPreferences?) != null) {

                            // Every stored standard is written, not just the new one, so after
                            // keys A and B the array holds two objects.
                            val jsonArray = JSONArray()

                            val values = (consentStore.c as HashMap<*, *>).values as Collection<h_2>

                            for (standardDefinition in values) {
                                val jsonObject = JSONObject()

                                try {
                                    jsonObject.put("privacyStandard", standardDefinition.c)
                                    jsonObject.put("consent", standardDefinition.f())
                                } catch (e: JSONException) {
                                    // A failed put is only printed; the object is still appended,
                                    // possibly missing one or both fields.
                                    e.printStackTrace()
                                }

                                jsonArray.put(jsonObject)
                            }

                            val sp = consentStore.d as SharedPreferences?
                            if (sp != null) {
                                // apply() updates memory at once and writes to disk
                                // asynchronously, replacing any earlier value under this key.
                                sp
                                    .edit()
                                    .putString(
                                        "privacy_standards",
                                        jsonArray.toString()
                                    )
                                    .apply()
                            }
                        }
                    } else {
                        try {
                            // Passes a q1_2 built with bd_2.PERSISTENCE_ERROR to a_6; any
                            // exception from that call is swallowed, so the caller sees no
                            // failure.
                            consentManager.a_6(
                                q1_2(bd_2.PERSISTENCE_ERROR, "", "", "", null, 48)
                            )
                        } catch (_: Exception) { }
                    }
                }
            }
        }

        fun getSdkExtensionVersion(): Int {
            // Below API level 30 no call is made and 0 is returned, which looks the same as a real
            // result of 0.
            return if (Build.VERSION.SDK_INT >= 30)
                v3.a_2.a.a()
            else 0
        }

        fun isPrivacyOptionsRequired(): Boolean {
            val sdk = p5_2.b

            // Returns false when p5_2.b is not ready, and also when state c or d is null.
            return if (!sdk.c()) {
                false
            } else {
                val sdkState = sdk.a

                if (sdkState.c == null || sdkState.d == null) {
                    false
                } else {
                    // Any exception, including a failed cast or a failing Lazy initializer, yields
                    // false instead of propagating.
                    try {
                        (((sdkState.k as Lazy<*>).value as gc_2).b.value as za_2).p
                    } catch (_: Exception) {
                        false
                    }
                }
            }
        }

        @Composable
        fun getMutedColor() = androidx.compose.ui.graphics.a_2.m(
            z_2.b(db.a_2.t0().e(), 0.8f),
            db.a_2.t0().h())

        @Composable
        fun rememberOptionsState(config: mh.f_2): kh.b_2 {
            // Writes the shared static c_2.i on every call, including each recomposition, before
            // d0_2.v0 runs with config.
            c_2.i = lh.a_2.d
            return d0_2.v0(
                x0.b_2.f,
                config,
                y_2.b
            )
        }

        fun createSpringSpec(f: Float) = s.d_2(f, y1_2.a, 0.01f, 8)
    }
}
