/*
 * Resumes a suspended coroutine with the native ad once it loads; a Continuation accepts one
 * resume, so a second ad would throw.
 */
package ads

import com.google.android.gms.ads.nativead.NativeAd
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class NativeAdLoadListener(private val continuation: Continuation<NativeAd>) :
    NativeAd.OnNativeAdLoadedListener {
    override fun onNativeAdLoaded(ad: NativeAd) {
        continuation.resume(ad)
    }
}
