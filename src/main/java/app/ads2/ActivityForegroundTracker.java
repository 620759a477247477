/*
 * Singleton ForegroundTracker that pushes foreground changes into ad web views. It keeps the app
 * counted as foreground while an ad view has window focus. On each change it sends "setState" to
 * the web view of every session in SessionRegistry. When process importance reads as background,
 * it checks the active sessions' views for focus.
 */
package app.ads2;

import android.view.View;

import bridge.JsExecutor;

import java.util.Collections;

public final class ActivityForegroundTracker extends ForegroundTracker {
    public static final ActivityForegroundTracker INSTANCE = new ActivityForegroundTracker();

    @Override
    public final void onForegroundChanged(boolean foreground) {
        for (OmAdSession session : Collections.unmodifiableCollection(SessionRegistry.INSTANCE.sessions)) {
            WebViewSession webSession = session.webSession;
            // Sessions whose view holder is empty are skipped.
            if (webSession.viewHolder.get() != null) {
                String state = foreground ? "foregrounded" : "backgrounded";
                JsExecutor.INSTANCE.execute(webSession.getWebView(), "setState", state, webSession.sessionId);
            }
        }
    }

    @Override
    public final boolean isActiveOverride() {
        for (OmAdSession session : SessionRegistry.INSTANCE.activeSessions()) {
            View view = (View) session.viewRef.get();
            if (view != null && view.hasWindowFocus()) {
                return true;
            }
        }
        return false;
    }
}
