/*
 * Immutable pair of int height and width, compared by value.
 */
package app.ads2;

import hashing.HashCombiner;

public final class AdSize {
    public final int height;
    public final int width;

    /**
     * Height comes first here, the reverse of DoubleSize, which takes width first.
     */
    public AdSize(int height, int width) {
        this.height = height;
        this.width = width;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdSize)) return false;

        AdSize that = (AdSize) other;
        if (this.height != that.height) return false;
        return this.width == that.width;
    }

    public final int hashCode() {
        int hash = Integer.hashCode(height);
        // Height 50 and width 320 hash to 50*31+320 = 1870, and equal sizes always hash equal.
        hash = hash * 31 + Integer.hashCode(width);
        return hash;
    }

    public final String toString() {
        return HashCombiner.appendInt(new StringBuilder("AdSize(height=").append(height).append(", width="), width, ')');
    }
}
