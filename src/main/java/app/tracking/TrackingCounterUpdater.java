/*
 * Acts as a listener callback, and its variant decides what happens to each listener passed to
 * invoke. Variant 1 treats the listener as a v_2 and adds the stored e_2's g and e values to the
 * listener's x and y totals. Variant 0, variant 2 and every other value only cast the listener and
 * check it.
 */
package app.tracking;

import app.tracking.b_2;
import app.tracking.c_2;
import app.tracking.v_2;

import hd.e_2;

public final class TrackingCounterUpdater implements te.j_2 {

    public final int variant;

    public final e_2 counters;

    public TrackingCounterUpdater(int i, b_2 owner, e_2 update) {
        this.variant = i;
        this.counters = update;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                c_2 listener = (c_2) obj;
                listener.getClass();
                break;
            case 1:
                v_2 statsListener = (v_2) ((c_2) obj);
                // The totals accumulate: two calls with g equal to 3 add 6 to x.
                statsListener.x = statsListener.x + this.counters.g;
                statsListener.y = statsListener.y + this.counters.e;
                break;
            case 2:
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
