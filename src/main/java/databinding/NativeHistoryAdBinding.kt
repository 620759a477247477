/*
 * Binds an inflated native_history_ad layout to typed fields. bind casts the given view to
 * NativeAdView, looks up each asset view by id beneath it, and passes them all to the private
 * constructor, storing the root as both root and adView.
 */
package databinding

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.lanvivan.artiflow.R

/**
 * View binding of layout native_history_ad (what the view-binding generator would write): the
 * root NativeAdView and its asset views.
 */
class NativeHistoryAdBinding private constructor(
    val root: NativeAdView,
    val adView: NativeAdView,
    val adHeadline: TextView,
    val adIcon: ImageView,
    val adBody: TextView,
    val adCallToAction: TextView,
    val adBadge: ImageView,
    val adMedia: MediaView,
    val adStars: LinearLayout,
) {
    companion object {
        /**
         * Lets Java callers write NativeHistoryAdBinding.bind(view) without going through
         * Companion.
         */
        @JvmStatic
        fun bind(view: View): NativeHistoryAdBinding {
            // Throws ClassCastException if the layout's root is not a NativeAdView.
            val root = view as NativeAdView
            // Each lookup is forced non-null with !!, so a layout missing any of the seven ids
            // throws NullPointerException here.
            return NativeHistoryAdBinding(
                root = root,
                adView = root,
                adHeadline = view.findViewById<TextView>(R.id.ad_headline)!!,
                adIcon = view.findViewById<ImageView>(R.id.ad_icon)!!,
                adBody = view.findViewById<TextView>(R.id.ad_body)!!,
                adCallToAction = view.findViewById<TextView>(R.id.ad_call_to_action)!!,
                adBadge = view.findViewById<ImageView>(R.id.ad_badge)!!,
                adMedia = view.findViewById<MediaView>(R.id.ad_media)!!,
                adStars = view.findViewById<LinearLayout>(R.id.ad_stars)!!,
            )
        }
    }
}
