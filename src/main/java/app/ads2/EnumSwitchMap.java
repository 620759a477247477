/*
 * Builds a table from EventType ordinals to compact case numbers 1–40, used to switch over
 * EventType values. The array is sized by EventType.values(), so it has one slot per constant, and
 * any slot that is never written stays zero. Each entry is written in its own try block, so a
 * NoSuchFieldError affects only that slot and does not abort class initialization. Case numbers
 * mostly follow ordinal order, with one reordered stretch near the end. Because the table is built
 * in a static initializer, the JVM fills it exactly once under its class-initialization lock
 * before any reader can see it.
 */
package app.ads2;

import java.util.LinkedHashMap;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$ads2$EventType;

    // Each read of EventType.lookup only forces the enum's class initialization.
    static {
        // The length equals the number of EventType constants. Every index written below, up to
        // 39, must exist, or an ArrayIndexOutOfBoundsException escapes, because only
        // NoSuchFieldError is caught.
        int[] is = new int[EventType.values().length];
        try {
            LinkedHashMap lookup = EventType.lookup;
            // Ordinal 0 maps to case 1. Each following block continues one-for-one, ordinal n to
            // case n+1, up to ordinal 34 mapping to case 35.
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[4] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[5] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[8] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[9] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[10] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[11] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[12] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[13] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[14] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[15] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[16] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[17] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[18] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[19] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[20] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[21] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[22] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[23] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[24] = 25;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[25] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[26] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[27] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[28] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[29] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[30] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[31] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[32] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[33] = 34;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[34] = 35;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            // The sequence changes here: ordinal 39 takes case 36, and the next four blocks give
            // ordinals 35 through 38 cases 37 through 40. Case 36 therefore belongs to the highest
            // ordinal, not to ordinal 35.
            is[39] = 36;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[35] = 37;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[36] = 38;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[37] = 39;
        } catch (NoSuchFieldError e) {}
        try {
            LinkedHashMap lookup = EventType.lookup;
            is[38] = 40;
        } catch (NoSuchFieldError e) {}
        // The array is assigned only after every slot is filled, so the public field never holds a
        // partly built table.
        $SwitchMap$app$ads2$EventType = is;
    }
}
