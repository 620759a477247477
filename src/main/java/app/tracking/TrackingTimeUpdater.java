/*
 * Acts as a listener callback. For any variant other than 0, it adds a stored time and count to
 * per-session totals on a v_2 listener. It takes the owner's current item, asks the listener's
 * session manager for the id of that item's session in the owner's timeline, and adds to the h and
 * g maps under that id.
 */
package app.tracking;

import dd.u2_2;

import app.tracking.b_2;
import app.tracking.c_2;
import app.tracking.s_2;
import app.tracking.v_2;

import fileio.x_2;

import java.util.HashMap;

public final class TrackingTimeUpdater implements te.j_2 {

    public final int variant;

    public final b_2 owner;

    public final int count;

    public final long time;

    public TrackingTimeUpdater(b_2 owner, int count, long time, long totalTime, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.count = count;
        this.time = time;
    }

    @Override
    public final void invoke(Object listener) {
        switch (variant) {
            case 0:
                ((c_2) listener).getClass();
                return;
            default:
                v_2 statsListener = (v_2) (c_2) listener;
                statsListener.getClass();
                b_2 owner = this.owner;
                x_2 currentItem = owner.d;
                // When the owner has no current item, nothing is added.
                if (currentItem != null) {
                    s_2 sessionManager = statsListener.b;
                    u2_2 currentTimeline = owner.b;
                    String sessionId;
                    // The session manager stays locked while its shared b is used in the lookup
                    // and the session id is read.
                    synchronized (sessionManager) {
                        sessionId = sessionManager.a(currentTimeline.h(currentItem.a, sessionManager.b).d, currentItem).a;
                    }
                    HashMap times = statsListener.h;
                    Long storedTime = (Long) times.get(sessionId);
                    HashMap counts = statsListener.g;
                    Long storedCount = (Long) counts.get(sessionId);
                    // A session seen for the first time starts from 0: a time of 250 with no entry
                    // stores 250, and a second identical call stores 500.
                    long timeValue = storedTime != null ? storedTime.longValue() : 0L;
                    long countValue = storedCount != null ? storedCount.longValue() : 0L;
                    times.put(sessionId, Long.valueOf(timeValue + this.time));
                    counts.put(sessionId, Long.valueOf(countValue + this.count));
                }
                return;
        }
    }
}
