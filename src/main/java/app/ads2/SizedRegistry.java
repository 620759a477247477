/*
 * Holds a fixed int height and width plus three empty collections that keep insertion order for
 * callers to fill; the raw types carry no element type checks.
 */
package app.ads2;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class SizedRegistry {
    public final LinkedHashMap entries;
    public final int height;
    public final LinkedHashMap byKey;
    public final LinkedHashSet keys;
    public final int width;

    public SizedRegistry(int height, int width) {
        this.height = height;
        this.width = width;
        this.entries = new LinkedHashMap();
        this.byKey = new LinkedHashMap();
        this.keys = new LinkedHashSet();
    }
}
