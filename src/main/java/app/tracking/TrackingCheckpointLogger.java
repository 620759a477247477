package app.tracking;

import dd.t0_2;

import app.tracking.b_2;
import app.tracking.c_2;

import hd.i_2;

public final class TrackingCheckpointLogger implements te.j_2 {

    public final int variant;

    /**
     * Only i is kept; invoke does not read the checkpoint or its data.
     */
    public TrackingCheckpointLogger(b_2 owner, t0_2 checkpoint, i_2 checkpointData, int i) {
        this.variant = i;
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
