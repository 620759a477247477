/*
 * Wraps one ExoPlayer ListenerSet event for an error report. The constructor takes an event time,
 * an exception and an int, keeps only the int as variant, and invoke switches on it for each
 * listener.
 */
package app.tracking;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackingErrorLogger implements ListenerSet.Event {

    /**
     * Values 0, 1 and 2 have their own cases, and any other value goes to default, which behaves
     * the same way.
     */
    public final int variant;

    public TrackingErrorLogger(AnalyticsListener.EventTime owner, Exception exception, int i) {
        this.variant = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch only requires a non-null AnalyticsListener. A null throws, and a different type
        // fails the cast.
        switch (this.variant) {
            case 0:
                AnalyticsListener listener = (AnalyticsListener) obj;
                listener.getClass();
                break;
            case 1:
                AnalyticsListener listener2 = (AnalyticsListener) obj;
                listener2.getClass();
                break;
            case 2:
                AnalyticsListener listener3 = (AnalyticsListener) obj;
                listener3.getClass();
                break;
            default:
                AnalyticsListener listener4 = (AnalyticsListener) obj;
                listener4.getClass();
                break;
        }

    }

}
