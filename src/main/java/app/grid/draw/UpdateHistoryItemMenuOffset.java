/*
 * History event carrying a packed offset as a long, compared and hashed by its raw value and
 * printed through PackedUnits.
 */
package app.grid.draw;

public final class UpdateHistoryItemMenuOffset extends HistoryEvent {
    public final long offset;

    public UpdateHistoryItemMenuOffset(long offset) {
        this.offset = offset;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UpdateHistoryItemMenuOffset)) {
            return false;
        }
        androidx.compose.ui.unit.IntOffset.Companion companion = androidx.compose.ui.unit.IntOffset.Companion;
        // Equality is exact long comparison, which agrees with Long.hashCode below, so equal
        // events always hash alike.
        return this.offset == ((UpdateHistoryItemMenuOffset) other).offset;
    }

    @Override
    public final int hashCode() {
        androidx.compose.ui.unit.IntOffset.Companion companion = androidx.compose.ui.unit.IntOffset.Companion;
        // Long.hashCode XORs the high and low 32 bits: offset 0x0000000500000003 hashes to 6.
        return Long.hashCode(this.offset);
    }

    @Override
    public final String toString() {
        // The long is formatted through PackedUnits.intOffsetToString rather than printed as a raw number.
        return "UpdateHistoryItemMenuOffset(offset=" + PackedUnits.intOffsetToString(this.offset) + ")";
    }
}
