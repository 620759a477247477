/*
 * History event carrying a packed size as a long, compared through PackedUnits.intSizeEquals and
 * printed through PackedUnits.intSizeToString.
 */
package app.grid.draw;

public final class UpdateHistoryItemMenuSize extends HistoryEvent {
    public final long size;

    public UpdateHistoryItemMenuSize(long size) {
        this.size = size;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateHistoryItemMenuSize)) {
            return false;
        }
        // Equality goes through PackedUnits.intSizeEquals but hashCode hashes the raw long, so values equal under
        // PackedUnits.intSizeEquals must share one long.
        return PackedUnits.intSizeEquals(this.size, ((UpdateHistoryItemMenuSize) other).size);
    }

    @Override
    public final int hashCode() {
        androidx.compose.ui.unit.IntSize.Companion companion = androidx.compose.ui.unit.IntSize.Companion;
        // Long.hashCode folds the two 32-bit halves by XOR: size 0x0000000200000007 hashes to 5.
        return Long.hashCode(this.size);
    }

    @Override
    public final String toString() {
        // The text inside UpdateHistoryItemMenuSize(size=...) comes entirely from
        // PackedUnits.intSizeToString.
        return "UpdateHistoryItemMenuSize(size=" + PackedUnits.intSizeToString(this.size) + ")";
    }
}
