package units;

/**
 * Companion holder of LongUtil (DpSize constants).
 */
public final class LongUtilCompanion {
    /** DpSize.Zero. */
    public final long zero = LongUtil.packSize(0f, 0f);
}
