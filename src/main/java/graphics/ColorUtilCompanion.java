package graphics;

/**
 * Companion holder of ColorUtil.
 */
public final class ColorUtilCompanion {
}
