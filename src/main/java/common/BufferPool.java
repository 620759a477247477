package common;

import androidx.emoji2.text.flatbuffer.Utf8;

/**
 * Shared default UTF-8 codec of the FlatBuffers tables (app.serial.buffer), made once by the first
 * table; the kind passed in is the merged-class tag the tables were built with.
 */
public final class BufferPool {

    public static BufferPool defaultInstance;

    public final int kind;
    public final Utf8 utf8;

    public BufferPool(int kind) {
        this.kind = kind;
        this.utf8 = Utf8.getDefault();
    }
}
