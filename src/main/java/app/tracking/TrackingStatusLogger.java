package app.tracking;

import app.tracking.b_2;
import app.tracking.c_2;

public final class TrackingStatusLogger implements te.j_2 {

    public final int variant;

    /**
     * This overload always uses variant 0 and ignores i. The other takes the variant from i2.
     */
    public TrackingStatusLogger(int i, b_2 owner, boolean flag) {
        this.variant = 0;
    }

    public TrackingStatusLogger(b_2 owner, boolean flag, int i, int i2) {
        this.variant = i2;
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch only requires a non-null c_2 listener.
        switch (this.variant) {
            case 0:
                c_2 listener = (c_2) obj;
                listener.getClass();
                break;
            case 1:
                c_2 listener2 = (c_2) obj;
                listener2.getClass();
                break;
            default:
                c_2 listener3 = (c_2) obj;
                listener3.getClass();
                break;
        }

    }

}
