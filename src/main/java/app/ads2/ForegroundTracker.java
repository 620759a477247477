/*
 * Activity lifecycle listener that keeps an app-wide foreground flag and reports when it changes.
 * Starting any activity marks the app foreground. Stopping one re-checks process importance, and a
 * subclass can keep the app foreground through isActiveOverride. Each real change calls the
 * onForegroundChanged hook first and then the listener, but only while foregroundEnabled is set.
 */
package app.ads2;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.os.Bundle;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * Gates notifications only: the foreground flag keeps tracking while this is false, so turning
     * it on later reports nothing until the next change.
     */
    public boolean foregroundEnabled;
    public boolean foreground;
    public VisibilityListener listener;

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityResumed(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Starts that happen while already foreground do nothing, so several activities starting
        // in turn give one notification.
        if (!foreground) {
            foreground = true;
            if (foregroundEnabled) {
                onForegroundChanged(true);
                VisibilityListener listener = this.listener;
                if (listener != null) {
                    listener.onVisibilityChanged(true);
                }
            }
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ActivityManager.RunningAppProcessInfo processInfo = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(processInfo);
        // getMyMemoryState fills in the info for this process, and only IMPORTANCE_FOREGROUND
        // counts as foreground here.
        boolean foregroundState = processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        if (!foregroundState) {
            // The subclass check runs only when importance says background, so it can hold the
            // flag at true but never clear it.
            foregroundState = isActiveOverride();
        }
        // A stop that leaves the state unchanged sends no notification.
        if (foreground != foregroundState) {
            foreground = foregroundState;
            if (foregroundEnabled) {
                onForegroundChanged(foregroundState);
                VisibilityListener listener = this.listener;
                if (listener != null) {
                    listener.onVisibilityChanged(foregroundState);
                }
            }
        }
    }

    @SuppressWarnings("WeakerAccess")
    public boolean isActiveOverride() {
        return false;
    }

    @SuppressWarnings("WeakerAccess")
    public void onForegroundChanged(boolean foreground) {
    }
}
