package units;

/**
 * Dp helpers for Java callers: a Dp is stored as its float value.
 */
public final class FloatUtil {
    private FloatUtil() {
    }

    /** Same as Dp equality: bitwise float comparison. */
    public static boolean areEqual(float first, float second) {
        return Float.compare(first, second) == 0;
    }

    /** Same text as Dp.toString: "16.0.dp", or "Dp.Unspecified" for NaN. */
    public static String format(float value) {
        if (Float.isNaN(value)) {
            return "Dp.Unspecified";
        }
        return value + ".dp";
    }
}
