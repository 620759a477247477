package app.serial.buffer;

public final class RootTable extends TableBase {
    public final int getIntField() {
        // Returns 0 when the vtable lacks slot 6 or stores a zero offset.
        int vtableOffset = getVtableOffset(6);
        if (vtableOffset != 0) {
            // Follows the stored offset and reads the int at its target
            int fieldPos = vtableOffset + this.tablePos;
            int targetPos = this.buffer.getInt(fieldPos) + fieldPos;
            return this.buffer.getInt(targetPos);
        }
        return 0;
    }
}
