/*
 * Fills, at class load, an array sized to the number of Corner values.
 */
package app.ads2;

// Switch table for CornerPosition ordinals
public abstract class PositionSwitchMap {
    public static final int[] $SwitchMap$app$ads2$CornerPosition;

    static {
        // Slots 0 to 3 receive 1 to 4 in that order, so slot 2 holds 3; each block reads
        // Corner.TOP_LEFT but writes a fixed slot.
        int[] mapping = new int[Corner.values().length];
        try {
            Corner position = Corner.TOP_LEFT;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            Corner position = Corner.TOP_LEFT;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            Corner position = Corner.TOP_LEFT;
            mapping[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            Corner position = Corner.TOP_LEFT;
            mapping[3] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$ads2$CornerPosition = mapping;
    }
}
