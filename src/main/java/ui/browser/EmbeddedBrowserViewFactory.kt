/*
 * Builds one of three browser views for an EmbeddedBrowserActivity, chosen by kind. Kind 0 gives
 * an empty FrameLayout that fills its parent. Kind 1 takes the activity's lazily created container
 * and web view, attaches the web view, and returns the container. Any other kind gives a full-size
 * WebView whose client is bound to the activity.
 */
package ui.browser

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import com.chartboost.sdk.internal.clickthrough.EmbeddedBrowserActivity

class EmbeddedBrowserViewFactory(
    val activity: EmbeddedBrowserActivity,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? =
        when (kind) {
            0 -> {
                FrameLayout(activity).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                }
            }
            1 -> {
                val container = activity.containerLazy.value as FrameLayout
                val webView = activity.webViewLazy.value as WebView
                // Android's addView throws if the web view already has a parent, so kind 1 should
                // run at most once per web view.
                container.addView(webView)
                container
            }
            else -> {
                WebView(activity).apply {
                    layoutParams =
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                        )
                    webViewClient = EmbeddedBrowserWebViewClient(activity)
                }
            }
        }
}
