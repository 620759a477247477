package app.tracking;

import app.tracking.b_2;
import app.tracking.c_2;

public final class TrackingErrorLogger implements te.j_2 {

    public final int variant;

    public TrackingErrorLogger(b_2 owner, Exception exception, int i) {
        this.variant = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch only requires a non-null c_2 listener. A null throws, and a different type
        // fails the cast.
        switch (this.variant) {
            case 0:
                c_2 listener = (c_2) obj;
                listener.getClass();
                break;
            case 1:
                c_2 listener2 = (c_2) obj;
                listener2.getClass();
                break;
            case 2:
                c_2 listener3 = (c_2) obj;
                listener3.getClass();
                break;
            default:
                c_2 listener4 = (c_2) obj;
                listener4.getClass();
                break;
        }

    }

}
