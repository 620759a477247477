/*
 * Queued event that adds a set of ids, a JSON payload and a timestamp to QueuedEvent's source.
 */
package app.ads2;

import java.util.HashSet;

import org.json.JSONObject;

import com.google.android.gms.internal.measurement.y0_2;

public abstract class QueuedJsonEvent extends QueuedEvent {
    public final HashSet ids;
    public final JSONObject payload;
    public final long timestamp;

    public QueuedJsonEvent(y0_2 source, HashSet hashSet, JSONObject jSONObject, long j) {
        super(source);
        // The ids are copied into a new HashSet, so later changes to the caller's set are not
        // seen; a null set throws. The payload is kept by reference.
        this.ids = new HashSet(hashSet);
        this.payload = jSONObject;
        this.timestamp = j;
    }
}
