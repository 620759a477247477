/*
 * Acts as a listener callback. For any variant other than 0, it stores the given session on a v_2
 * listener's n field; variant 0 only casts and checks the listener.
 */
package app.tracking;

import dd.r_2;
import dd.y1_2;

import app.tracking.b_2;
import app.tracking.c_2;
import app.tracking.v_2;

public final class TrackingSessionSetter implements te.j_2 {

    public final int variant;

    public final y1_2 session;

    public TrackingSessionSetter(b_2 owner, r_2 sessionInfo, int i) {
        this.variant = i;
        // The r_2 argument is assigned to a y1_2 field, so r_2 must be a subtype of y1_2 for this
        // to compile.
        this.session = sessionInfo;
    }

    @Override
    public final void invoke(Object obj) {
        switch (this.variant) {
            case 0:
                c_2 listener = (c_2) obj;
                listener.getClass();
                break;
            default:
                v_2 statsListener = (v_2) ((c_2) obj);
                // Each call overwrites n, so the listener holds only the most recent session.
                statsListener.n = this.session;
                break;
        }

    }

}
