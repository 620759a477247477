/*
 * Holds eight constant padding steps, 4, 6, 8, 12, 16, 24, 32 and 48, and offers getters for two
 * of them. equals goes through FloatUtil.areEqual and hashCode through HashCombiner, both over all
 * eight fields in declaration order. toString formats every value with FloatUtil.format before
 * joining them.
 */
package app.theme2;

import common.StringHelper;

import units.FloatUtil;
import hashing.HashCombiner;

public final class AppPaddings {

    public final float smallExtra = 4;
    public final float smallSpecial = 6;
    public final float small = 8;
    public final float mediumSpecial = 12;
    public final float medium = 16;
    public final float largeSpecial = 24;
    public final float large = 32;
    public final float largeExtra = 48;

    public final float getMedium() {
        return this.medium;
    }

    public final float getMediumSpecial() {
        return this.mediumSpecial;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppPaddings)) {
            return false;
        }
        AppPaddings appPaddings = (AppPaddings) obj;
        // Each field is checked in declaration order, and the first one FloatUtil.areEqual finds
        // different returns false.
        if (!FloatUtil.areEqual(this.smallExtra, appPaddings.smallExtra) || !FloatUtil.areEqual(this.smallSpecial, appPaddings.smallSpecial) || !FloatUtil.areEqual(this.small, appPaddings.small) || !FloatUtil.areEqual(this.mediumSpecial, appPaddings.mediumSpecial) || !FloatUtil.areEqual(this.medium, appPaddings.medium) || !FloatUtil.areEqual(this.largeSpecial, appPaddings.largeSpecial) || !FloatUtil.areEqual(this.large, appPaddings.large) || !FloatUtil.areEqual(this.largeExtra, appPaddings.largeExtra)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with smallExtra's hash times 31 and feeds the next six fields through combineFloat
        // with multiplier 31. largeExtra's plain hash is added last, so a new field must be
        // slotted into this chain as well as into equals.
        return Float.hashCode(this.largeExtra) + HashCombiner.combineFloat(this.large, HashCombiner.combineFloat(this.largeSpecial, HashCombiner.combineFloat(this.medium, HashCombiner.combineFloat(this.mediumSpecial, HashCombiner.combineFloat(this.small, HashCombiner.combineFloat(this.smallSpecial, Float.hashCode(this.smallExtra) * 31, 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        String smallExtraText = FloatUtil.format(this.smallExtra);
        String smallSpecialText = FloatUtil.format(this.smallSpecial);
        String smallText = FloatUtil.format(this.small);
        String mediumSpecialText = FloatUtil.format(this.mediumSpecial);
        String mediumText = FloatUtil.format(this.medium);
        String largeSpecialText = FloatUtil.format(this.largeSpecial);
        String largeText = FloatUtil.format(this.large);
        String largeExtraText = FloatUtil.format(this.largeExtra);
        // The text is built in four stages, each ending on the next field's label. start takes
        // smallExtra and smallSpecial, the two append calls take two values each, and the final
        // chain adds large and largeExtra.
        StringBuilder builder = StringHelper.start("AppPaddings(smallExtra=", smallExtraText, ", smallSpecial=", smallSpecialText, ", small=");
        StringHelper.append(builder, smallText, ", mediumSpecial=", mediumSpecialText, ", medium=");
        StringHelper.append(builder, mediumText, ", largeSpecial=", largeSpecialText, ", large=");
        return builder.append(largeText).append(", largeExtra=").append(largeExtraText).append(")").toString();
    }
}
