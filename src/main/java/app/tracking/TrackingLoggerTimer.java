/*
 * Wraps a ListenerSet event whose branch is fixed by which constructor is called, not by an
 * argument value.
 */
package app.tracking;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackingLoggerTimer implements ListenerSet.Event {

    public final int variant;

    /**
     * Passing an int and then a long selects variant 1, so callers choose the branch through
     * argument order.
     */
    public TrackingLoggerTimer(AnalyticsListener.EventTime owner, int count, long time) {
        this.variant = 1;
    }

    /**
     * Passing a long and then an int selects variant 0.
     */
    public TrackingLoggerTimer(AnalyticsListener.EventTime owner, long time, int count) {
        this.variant = 0;
    }

    @Override
    public final void invoke(Object obj) {
        // Both branches only require a non-null AnalyticsListener.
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
