/*
 * Wraps a ListenerSet event built with a variant number first, then an event time and a boolean
 * flag. invoke is called once per listener and picks its branch by that variant.
 */
package app.tracking;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

public final class TrackingFlagLogger implements ListenerSet.Event {

    /**
     * Cases 0 and 1 are listed explicitly, and other values, negatives included, reach default.
     */
    public final int variant;


    public TrackingFlagLogger(int i, AnalyticsListener.EventTime owner, boolean flag) {
        this.variant = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch does the same thing: it fails on a null or non-AnalyticsListener listener.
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
