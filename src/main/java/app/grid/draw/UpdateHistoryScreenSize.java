/*
 * History event carrying a packed screen size as a long, compared through
 * PackedUnits.intSizeEquals and printed through PackedUnits.intSizeToString.
 */
package app.grid.draw;

public final class UpdateHistoryScreenSize extends HistoryEvent {
    public final long size;

    public UpdateHistoryScreenSize(long size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateHistoryScreenSize)) {
            return false;
        }
        // Equality uses PackedUnits.intSizeEquals while hashCode hashes the raw long, so values equal under
        // PackedUnits.intSizeEquals need the same long.
        return PackedUnits.intSizeEquals(this.size, ((UpdateHistoryScreenSize) other).size);
    }

    @Override
    public final int hashCode() {
        androidx.compose.ui.unit.IntSize.Companion companion = androidx.compose.ui.unit.IntSize.Companion;
        // Long.hashCode XORs the two 32-bit halves, so equal halves cancel: size
        // 0x0000000600000006 hashes to 0.
        return Long.hashCode(this.size);
    }

    @Override
    public final String toString() {
        // The text inside UpdateHistoryScreenSize(size=...) comes entirely from
        // PackedUnits.intSizeToString.
        return "UpdateHistoryScreenSize(size=" + PackedUnits.intSizeToString(this.size) + ")";
    }
}
