package app.tracking;

import app.tracking.b_2;
import app.tracking.c_2;

public final class TrackingFlagLogger implements te.j_2 {

    public final int variant;


    public TrackingFlagLogger(int i, b_2 owner, boolean flag) {
        this.variant = i;
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch does the same thing: it fails on a null or non-c_2 listener.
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
