package units;

/**
 * DpSize helpers for Java callers: a DpSize is two Dp floats packed into one long, width in the
 * high 32 bits and height in the low 32 bits.
 */
public final class LongUtil {
    public static final LongUtilCompanion Companion = new LongUtilCompanion();

    private LongUtil() {
    }

    public static long packSize(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xFFFFFFFFL);
    }

    public static float width(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    public static float height(long packed) {
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    public static boolean areEqual(long first, long second) {
        return first == second;
    }

    /** Same text as DpSize.toString: "120.0.dp x 160.0.dp". */
    public static String format(long packed) {
        return FloatUtil.format(width(packed)) + " x " + FloatUtil.format(height(packed));
    }
}
