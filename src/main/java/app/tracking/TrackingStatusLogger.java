/*
 * Wraps a ListenerSet event with two constructors. The one that starts with an int always gives
 * variant 0, whatever that int is, while the four-argument one takes its variant from its last
 * int.
 */
package app.tracking;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackingStatusLogger implements ListenerSet.Event {

    /**
     * Values 0 and 1 have their own cases, and any other value goes to default.
     */
    public final int variant;

    public TrackingStatusLogger(int i, AnalyticsListener.EventTime owner, boolean flag) {
        this.variant = 0;
    }

    /**
     * For example, (time, true, 5, 1) yields variant 1, so invoke takes case 1.
     */
    public TrackingStatusLogger(AnalyticsListener.EventTime owner, boolean flag, int i, int i2) {
        this.variant = i2;
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch only requires a non-null AnalyticsListener.
        switch (this.variant) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.getClass();
                break;
            case 1:
                AnalyticsListener listener2 = (AnalyticsListener) obj;
                listener2.getClass();
                break;
            default:
                AnalyticsListener listener3 = (AnalyticsListener) obj;
                listener3.getClass();
                break;
        }

    }

}
