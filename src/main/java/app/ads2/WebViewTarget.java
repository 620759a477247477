/*
 * Web view session that turns on JavaScript for its web view when it is off, then keeps the view
 * in a ViewHolder; a null web view skips the settings step.
 */
package app.ads2;

import android.webkit.WebSettings;
import android.webkit.WebView;

public final class WebViewTarget extends WebViewSession {
    public WebViewTarget(String sessionId, WebView webView) {
        super(sessionId);
        if (webView != null) {
            WebSettings settings = webView.getSettings();
            if (!settings.getJavaScriptEnabled()) {
                settings.setJavaScriptEnabled(true);
            }
        }
        this.viewHolder = new ViewHolder(webView);
    }
}
