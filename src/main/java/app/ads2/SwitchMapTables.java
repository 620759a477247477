/*
 * Builds two switch tables once at class load. firstOrdinalMap, sized by EnumOrdinals.values(3),
 * maps ordinals 0–2 to cases 1–3. secondOrdinalMap, sized by AdEnumFormatter._values$1(), maps
 * only ordinals 6–8 to cases 1–3.
 */
package app.ads2;

import app.ads.AdEnumFormatter;
import s.EnumOrdinals;

public abstract class SwitchMapTables {
    public static final int[] firstOrdinalMap;
    public static final int[] secondOrdinalMap;

    static {
        int[] is = new int[EnumOrdinals.values(3).length];
        try {
            is[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[2] = 3;
        } catch (NoSuchFieldError e) {}
        firstOrdinalMap = is;
        // At least nine values are required because index 8 is written. Ordinals 0–5 and any
        // beyond 8 stay zero.
        int[] is1 = new int[AdEnumFormatter._values$1().length];
        try {
            is1[6] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is1[7] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is1[8] = 3;
        } catch (NoSuchFieldError e) {}
        secondOrdinalMap = is1;
    }
}
