/*
 * Immutable pair of double width and height, compared by value; the no-argument constructor gives
 * 0.0 by 0.0.
 */
package app.ads2;

public final class DoubleSize {
    public final double height;
    public final double width;

    /**
     * Width comes first here, the reverse of AdSize's constructor.
     */
    public DoubleSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public DoubleSize() {
        this(0.0, 0.0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DoubleSize)) return false;

        DoubleSize that = (DoubleSize) other;
        // Double.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode, so equal objects hash alike.
        if (Double.compare(this.width, that.width) != 0) return false;
        return Double.compare(this.height, that.height) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Double.hashCode(width);
        return result * 31 + Double.hashCode(height);
    }

    @Override
    public final String toString() {
        return "DoubleSize(width=" + width + ", height=" + height + ")";
    }
}
