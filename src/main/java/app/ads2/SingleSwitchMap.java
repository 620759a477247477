/*
 * Switch table sized by EnumOrdinals.values(2): ordinal 0 maps to case 1, and every other slot
 * stays zero.
 */
package app.ads2;

import s.EnumOrdinals;

public abstract class SingleSwitchMap {
    public static final int[] ordinalMap = new int[EnumOrdinals.values(2).length];

    static {
        try {
            ordinalMap[0] = 1;
        } catch (NoSuchFieldError e) {}
    }
}
