/*
 * Factory-and-update pair for a native ad in the history list. Both kinds call
 * NativeAdBinder.bindHistoryNativeAd with the item's ad and the same four theme colors, and differ
 * only in the view they pass and in what they return.
 */
package app.grid.draw

import android.content.Context
import android.view.View
import app.history2.MixedHistoryItem as HistoryListItem
import app.history2.NativeAdItem
import app.theme2.AppColors
import ads.view.NativeAdBinder

// Kind 0 creates the native ad view, any other kind binds the ad into the given view.
class ShareActionLambda(private val context: Context, private val action: HistoryListItem, private val shareParams: AppColors, private val kind: Int) : (Any?) -> (Any?) {
    override fun invoke(p: Any?): Any {
        when (kind) {
            // Factory role: the argument is ignored, null is passed as the view, and the binder's
            // result is returned as the created view.
            0 -> return NativeAdBinder.bindHistoryNativeAd(
                context,
                (action as NativeAdItem).ad!!,
                shareParams.textPrimary,
                shareParams.textSecondary,
                shareParams.iconSecondary,
                shareParams.textTertiary2,
                null as View?
            )
            else -> {
                // The item must be a NativeAdItem with a non-null ad; otherwise the cast or the !!
                // throws.
                val adView = p as View
                NativeAdBinder.bindHistoryNativeAd(
                    context,
                    (action as NativeAdItem).ad!!,
                    shareParams.textPrimary,
                    shareParams.textSecondary,
                    shareParams.iconSecondary,
                    shareParams.textTertiary2,
                    adView
                )
                // The update role returns Unit and discards whatever the binder returns.
                return Unit
            }
        }
    }
}
