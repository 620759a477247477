/*
 * Immutable record of three clock readings (wall-clock millis, monotonic nanos and uptime millis),
 * compared on all three values.
 */
package app.ads2;

import hashing.HashCombiner;

public final class TimeSnapshot {
    public final long currentTimeMillis;
    public final long nanoTime;
    public final long uptimeMillis;

    public TimeSnapshot(long currentTimeMillis, long nanoTime, long uptimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
        this.nanoTime = nanoTime;
        this.uptimeMillis = uptimeMillis;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimeSnapshot)) return false;

        TimeSnapshot that = (TimeSnapshot) other;
        // Any differing clock makes two snapshots unequal, even when their wall-clock times match.
        if (this.currentTimeMillis != that.currentTimeMillis) return false;
        if (this.nanoTime != that.nanoTime) return false;
        return this.uptimeMillis == that.uptimeMillis;
    }

    public final int hashCode() {
        // Starts from the Long.hashCode of currentTimeMillis times 31, so 5 gives 155. It then
        // folds in nanoTime through HashCombiner.combineLong with multiplier 31 and adds the hash
        // of uptimeMillis last.
        int result = Long.hashCode(currentTimeMillis) * 31;
        int combined = HashCombiner.combineLong(nanoTime, result, 31);
        return Long.hashCode(uptimeMillis) + combined;
    }

    public final String toString() {
        return HashCombiner.appendLong(
                new StringBuilder("TimeSourceBodyFields(currentTimeMillis=").append(currentTimeMillis).append(", nanoTime=").append(nanoTime).append(", uptimeMillis="),
                uptimeMillis,
                ')'
        );
    }
}
