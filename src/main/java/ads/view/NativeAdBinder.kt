/*
 * Fills a native ad layout from a loaded NativeAd and returns the layout's root view. The single
 * function either inflates a new layout or rebinds a view it is given. It then registers the
 * headline, icon, body and call-to-action views with the NativeAdView, sets their text and colors,
 * and rebuilds the star row. The ad is attached last.
 */
package ads.view

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.lanvivan.artiflow.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.NativeHistoryAdBinding

abstract class NativeAdBinder {
    companion object {
        fun bindHistoryNativeAd(
            context: Context,
            nativeAd: NativeAd,
            headingColor: Color,
            textColor: Color,
            adBgColor: Color,
            adTextColor: Color,
            view: View?,
        ): NativeAdView {
            // A null view means a fresh layout is inflated with no parent; otherwise the passed
            // view is bound, so a caller can reuse a view it already holds.
            val adBinding = if (view == null) {
                NativeHistoryAdBinding.bind(
                    LayoutInflater.from(context).inflate(
                        R.layout.native_history_ad,
                        null,
                        false
                    )
                )
            } else {
                NativeHistoryAdBinding.bind(
                    view
                )
            }
            val adView = adBinding.adView as NativeAdView
            Log.d("bindHistoryNativeAd", "bindHistoryNativeAd: ${adView.id}")
            val adHeadline = adBinding.adHeadline as TextView
            adView.headlineView = adHeadline
            val adIcon = adBinding.adIcon as ImageView
            adView.iconView = adIcon
            val adContent = adBinding.adBody as TextView
            adView.bodyView = adContent
            val adAction = adBinding.adCallToAction as TextView
            adView.callToActionView = adAction


            adHeadline.text = nativeAd.headline
            adHeadline.setTextColor(headingColor.toArgb())
            adContent.text = nativeAd.body
            adContent.setTextColor(textColor.toArgb())
            adAction.text = nativeAd.callToAction
            adAction.setBackgroundColor(adBgColor.toArgb())
            adAction.setTextColor(adTextColor.toArgb())
            val adSmall = adBinding.adBadge as ImageView
            adSmall.setImageResource(R.drawable.ic_ad)
            adIcon.setImageDrawable(nativeAd.icon?.drawable)
            val mainImage = adBinding.adMedia as MediaView
            mainImage.mediaContent = nativeAd.mediaContent
            val stars = adBinding.adStars as LinearLayout
            // The row is cleared first because a reused view may still hold stars from an earlier
            // ad; without this, stars would pile up with each bind.
            stars.removeAllViews()
            val rootView = adBinding.root
            // When a rating exists, one filled star is drawn for each point of the rating,
            // rounded to the nearest whole star.
            if (nativeAd.starRating != null) {
                // Math.round on the Double gives a Long, so a rating of 4.5 draws 5 stars and 4.4
                // draws 4; the 0.0 fallback only satisfies the nullable type inside the
                // null-checked block.
                for (i in 0 until Math.round(nativeAd.starRating ?: 0.0).toInt()) {
                    val image = ImageView((rootView as NativeAdView).context)
                    // Each star is 20 by 20 pixels, and the weight of 1 shares any spare row width
                    // evenly among the stars.
                    val layoutParams = LinearLayout.LayoutParams(20, 20)
                    layoutParams.weight = 1.0f
                    image.layoutParams = layoutParams
                    image.setImageResource(R.drawable.ic_star_fill)
                    stars.addView(image)
                }
            }
            // This is called after all asset views are assigned, so the ad view already has them
            // set when the ad is attached.
            adView.setNativeAd(nativeAd)
            // The layout root must itself be a NativeAdView, or this cast and the one inside the
            // star loop throw ClassCastException.
            return rootView as NativeAdView
        }
    }
}
