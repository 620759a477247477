/*
 * Builds at class load a lookup array, one slot per k.l_2 value, mapping each position to a switch
 * case number.
 */
package app.ads2;

// Maps the ordinals of k.l_2 to switch case numbers
public abstract class OrdinalMappings {
    public static final int[] mapping;

    static {
        // Slot i gets i + 1 for positions 0 through 10, so position 3 maps to case 4; slots past
        // 10, if any, keep the array default 0.
        int[] values = new int[k.l_2._values().length];
        try {
            values[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            values[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            values[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            values[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            values[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            values[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            values[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            values[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            values[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            values[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            values[10] = 11;
        } catch (NoSuchFieldError e) {}
        // The array is published only after every write above has run.
        mapping = values;
    }
}
