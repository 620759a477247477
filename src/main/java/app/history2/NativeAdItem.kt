/*
 * Mixed list entry holding a native ad, which may be null.
 */
package app.history2

import com.google.android.gms.ads.nativead.NativeAd

data class NativeAdItem(
    val ad: NativeAd?,
): MixedHistoryItem()
