/*
 * Holds sixteen color values as longs, each set once by the constructor in slot order, so
 * instances differ according to what callers pass. equals compares every slot with
 * ColorUtil.areEqual, and hashCode folds every slot through HashCombiner.combineLong in slot
 * order, so both methods cover the same sixteen fields. Any slot added later must join the
 * constructor, equals and hashCode together.
 */
package app.ui.color;

import graphics.ColorUtil;
import graphics.ColorUtilCompanion;

import hashing.HashCombiner;

public final class AppColorPalette {

    public final long colorSlot1;
    public final long colorSlot2;
    public final long colorSlot3;
    public final long colorSlot4;
    public final long colorSlot5;
    public final long colorSlot6;
    public final long colorSlot7;
    public final long colorSlot8;
    public final long colorSlot9;
    public final long colorSlot10;
    public final long colorSlot11;
    public final long colorSlot12;
    public final long colorSlot13;
    public final long colorSlot14;
    public final long colorSlot15;
    public final long colorSlot16;

    /**
     * Arguments map one to one onto slots in order. Because all sixteen are plain longs, swapping
     * two arguments swaps those colors without any compile-time error.
     */
    public AppColorPalette(long colorSlot1, long colorSlot2, long colorSlot3, long colorSlot4, long colorSlot5, long colorSlot6, long colorSlot7, long colorSlot8, long colorSlot9, long colorSlot10, long colorSlot11, long colorSlot12, long colorSlot13, long colorSlot14, long colorSlot15, long colorSlot16) {
        this.colorSlot1 = colorSlot1;
        this.colorSlot2 = colorSlot2;
        this.colorSlot3 = colorSlot3;
        this.colorSlot4 = colorSlot4;
        this.colorSlot5 = colorSlot5;
        this.colorSlot6 = colorSlot6;
        this.colorSlot7 = colorSlot7;
        this.colorSlot8 = colorSlot8;
        this.colorSlot9 = colorSlot9;
        this.colorSlot10 = colorSlot10;
        this.colorSlot11 = colorSlot11;
        this.colorSlot12 = colorSlot12;
        this.colorSlot13 = colorSlot13;
        this.colorSlot14 = colorSlot14;
        this.colorSlot15 = colorSlot15;
        this.colorSlot16 = colorSlot16;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // A null argument or one that is not a palette falls through to return false. For a
        // palette, slots 1 to 16 are checked in turn and the first mismatch ends the check with
        // false.
        if (obj != null && (obj instanceof AppColorPalette)) {
            AppColorPalette appColorPalette = (AppColorPalette) obj;
            long otherSlot1 = appColorPalette.colorSlot1;
            if (!ColorUtil.areEqual(this.colorSlot1, otherSlot1) || !ColorUtil.areEqual(this.colorSlot2, appColorPalette.colorSlot2) || !ColorUtil.areEqual(this.colorSlot3, appColorPalette.colorSlot3) || !ColorUtil.areEqual(this.colorSlot4, appColorPalette.colorSlot4) || !ColorUtil.areEqual(this.colorSlot5, appColorPalette.colorSlot5) || !ColorUtil.areEqual(this.colorSlot6, appColorPalette.colorSlot6) || !ColorUtil.areEqual(this.colorSlot7, appColorPalette.colorSlot7) || !ColorUtil.areEqual(this.colorSlot8, appColorPalette.colorSlot8) || !ColorUtil.areEqual(this.colorSlot9, appColorPalette.colorSlot9) || !ColorUtil.areEqual(this.colorSlot10, appColorPalette.colorSlot10) || !ColorUtil.areEqual(this.colorSlot11, appColorPalette.colorSlot11) || !ColorUtil.areEqual(this.colorSlot12, appColorPalette.colorSlot12) || !ColorUtil.areEqual(this.colorSlot13, appColorPalette.colorSlot13) || !ColorUtil.areEqual(this.colorSlot14, appColorPalette.colorSlot14) || !ColorUtil.areEqual(this.colorSlot15, appColorPalette.colorSlot15) || !ColorUtil.areEqual(this.colorSlot16, appColorPalette.colorSlot16)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public final int hashCode() {
        ColorUtilCompanion colorUtilCompanion = ColorUtil.Companion;
        // Seeds with slot 1's hash times 31, passes slots 2 through 15 through combineLong with
        // multiplier 31, and adds slot 16's plain Long.hashCode. The nesting follows slot order,
        // so the same colors placed in different slots feed the hash in a different order.
        return Long.hashCode(this.colorSlot16) + HashCombiner.combineLong(this.colorSlot15, HashCombiner.combineLong(this.colorSlot14, HashCombiner.combineLong(this.colorSlot13, HashCombiner.combineLong(this.colorSlot12, HashCombiner.combineLong(this.colorSlot11, HashCombiner.combineLong(this.colorSlot10, HashCombiner.combineLong(this.colorSlot9, HashCombiner.combineLong(this.colorSlot8, HashCombiner.combineLong(this.colorSlot7, HashCombiner.combineLong(this.colorSlot6, HashCombiner.combineLong(this.colorSlot5, HashCombiner.combineLong(this.colorSlot4, HashCombiner.combineLong(this.colorSlot3, HashCombiner.combineLong(this.colorSlot2, Long.hashCode(this.colorSlot1) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
