package graphics;

/**
 * Color helpers for Java callers: a Color is its packed long value.
 */
public final class ColorUtil {
    public static final ColorUtilCompanion Companion = new ColorUtilCompanion();

    private ColorUtil() {
    }

    /** Same as Color equality on the packed values. */
    public static boolean areEqual(long first, long second) {
        return first == second;
    }
}
