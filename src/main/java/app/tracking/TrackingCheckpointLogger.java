/*
 * Wraps one callback for an ExoPlayer ListenerSet. The constructor records only its int argument
 * as variant, and invoke switches on that variant for each listener it is given.
 */
package app.tracking;

import com.google.android.exoplayer2.Format;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ListenerSet;

import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

public final class TrackingCheckpointLogger implements ListenerSet.Event {

    /**
     * The value 0 selects the first case, and any other value falls through to default.
     */
    public final int variant;

    public TrackingCheckpointLogger(AnalyticsListener.EventTime owner, Format checkpoint, DecoderReuseEvaluation checkpointData, int i) {
        this.variant = i;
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
