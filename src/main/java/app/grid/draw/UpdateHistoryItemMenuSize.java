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
        // Equality goes through l2.k_2.a but hashCode hashes the raw long, so values equal under
        // l2.k_2.a must share one long.
        return l2.k_2.a(this.size, ((UpdateHistoryItemMenuSize) other).size);
    }

    @Override
    public final int hashCode() {
        l2.j_2 companion = l2.k_2.Companion;
        return Long.hashCode(this.size);
    }

    @Override
    public final String toString() {
        return q4.a0_2.n("UpdateHistoryItemMenuSize(size=", l2.k_2.d(this.size), ")");
    }
}
