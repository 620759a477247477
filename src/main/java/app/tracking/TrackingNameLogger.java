/*
 * Wraps a ListenerSet event built from an event time, a name and an int. The int becomes the
 * variant that invoke switches on for each listener passed to it.
 */
package app.tracking;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackingNameLogger implements ListenerSet.Event {

    /**
     * Only 0 has its own case, and all other values use default.
     */
    public final int variant;

    public TrackingNameLogger(AnalyticsListener.EventTime owner, String name, int i) {
        this.variant = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Each branch only requires a non-null AnalyticsListener. Null throws NullPointerException.
        switch (this.variant) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.getClass();
                break;
            default:
                AnalyticsListener listener2 = (AnalyticsListener) obj;
                listener2.getClass();
                break;
        }

    }

}
