/*
 * Dialog action that carries a single long timestamp, set once at construction.
 */
package app.images;

public final class TimestampEvent extends ImagesDialogAction {
    public final long timestamp;

    public TimestampEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
