package app.tracking;

import app.tracking.b_2;
import app.tracking.c_2;

public final class TrackingLoggerTimer implements te.j_2 {

    public final int variant;

    /**
     * Argument order picks the variant: (count, time) gives 1 and (time, count) gives 0.
     */
    public TrackingLoggerTimer(b_2 owner, int count, long time) {
        this.variant = 1;
    }

    public TrackingLoggerTimer(b_2 owner, long time, int count) {
        this.variant = 0;
    }

    @Override
    public final void invoke(Object obj) {
        // Both branches only require a non-null c_2 listener.
        switch (this.variant) {
            case 0:
                c_2 listener = (c_2) obj;
                listener.getClass();
                break;
            default:
                c_2 listener2 = (c_2) obj;
                listener2.getClass();
                break;
        }

    }



}
