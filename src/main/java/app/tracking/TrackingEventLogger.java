package app.tracking;

import app.tracking.b_2;
import app.tracking.c_2;

public final class TrackingEventLogger implements te.j_2 {

    public final int variant;

    public TrackingEventLogger(b_2 owner, String time, long duration, long type, int i) {
        this.variant = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Each branch only requires a non-null c_2 listener. Null throws NullPointerException.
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
