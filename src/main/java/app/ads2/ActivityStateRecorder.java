/*
 * Captures per-session activity state into the shared AppSession and schedules a deferred task on
 * that session's main-thread handler.
 */
package app.ads2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;

public final class ActivityStateRecorder {
    public final AppSession session;

    public ActivityStateRecorder(AppSession session) {
        this.session = session;
    }

    public final void recordState() {
        // Wall-clock time of the capture, stored next to the orientation.
        session.stateTimeMillis = System.currentTimeMillis();
        Context context = session.context;
        // A context that is not an Activity has no requested orientation, so
        // SCREEN_ORIENTATION_UNSPECIFIED (-1) is stored.
        session.requestedOrientation = context instanceof Activity ? ((Activity) context).getRequestedOrientation() : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
    }

    public final void scheduleDelayedCheck() {
        SessionTask task = new SessionTask(this.session, 0);
        // Posts the session task on the main handler after 15 seconds.
        androidx.compose.ui.platform.f0_2 delayedRunnable = new androidx.compose.ui.platform.f0_2(task, 4);
        session.mainThreadRunner.handler.postDelayed(delayedRunnable, 15000L);
    }
}
