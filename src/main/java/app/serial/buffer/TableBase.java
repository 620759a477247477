/*
 * Reads field offsets of a table stored in a ByteBuffer; init must run before getVtableOffset,
 * which gives 0 for any field at or past the offset table's recorded length.
 */
package app.serial.buffer;

import common.BufferPool;

import java.nio.ByteBuffer;

public abstract class TableBase {

    public ByteBuffer buffer;
    public int tablePos;
    public int vtableLength;
    public int vtableStart;

    public TableBase() {
        // Creates the shared default instance on first use
        if (BufferPool.defaultInstance == null) {
            BufferPool.defaultInstance = new BufferPool(12);
        }
    }

    public final int getVtableOffset(int field) {
        return field < this.vtableLength ? this.buffer.getShort(this.vtableStart + field) : 0;
    }

    public final void init(int position, ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
        if (byteBuffer != null) {
            this.tablePos = position;
            // The int at the table position is a backward distance: position 40 holding 12 puts
            // the offset table at 28, and the short read there becomes its length.
            int start = position - byteBuffer.getInt(position);
            this.vtableStart = start;
            this.vtableLength = this.buffer.getShort(start);
        } else {
            // With no buffer, a length of 0 makes every non-negative field lookup return 0 without
            // touching the buffer.
            this.tablePos = 0;
            this.vtableStart = 0;
            this.vtableLength = 0;
        }
    }
}
