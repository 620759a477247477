/*
 * Holds four constant corner values, 5, 10, 20 and 30, which are the same in every instance.
 * equals uses FloatUtil.areEqual on each field in order, hashCode folds them through HashCombiner,
 * and toString joins their FloatUtil.format texts.
 */
package app.theme2;

import common.StringHelper;

import units.FloatUtil;
import hashing.HashCombiner;

public final class AppCorners {

    public final float smallSpecial = 5;
    public final float small = 10;
    public final float medium = 20;
    public final float large = 30;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppCorners)) {
            return false;
        }
        AppCorners appCorners = (AppCorners) obj;
        if (!FloatUtil.areEqual(this.smallSpecial, appCorners.smallSpecial) || !FloatUtil.areEqual(this.small, appCorners.small) || !FloatUtil.areEqual(this.medium, appCorners.medium) || !FloatUtil.areEqual(this.large, appCorners.large)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with smallSpecial's hash times 31, passes small and medium through combineFloat
        // with multiplier 31, and adds large's plain hash last.
        return Float.hashCode(this.large) + HashCombiner.combineFloat(this.medium, HashCombiner.combineFloat(this.small, Float.hashCode(this.smallSpecial) * 31, 31), 31);
    }

    public final String toString() {
        String smallSpecialText = FloatUtil.format(this.smallSpecial);
        String smallText = FloatUtil.format(this.small);
        String mediumText = FloatUtil.format(this.medium);
        String largeText = FloatUtil.format(this.large);
        // StringHelper.start takes the first two values and their labels up to ", medium="; the
        // last two values are appended by hand before the closing parenthesis.
        StringBuilder sb = StringHelper.start("AppCorners(smallSpecial=", smallSpecialText, ", small=", smallText, ", medium=");
        sb.append(mediumText);
        sb.append(", large=");
        sb.append(largeText);
        sb.append(")");
        return sb.toString();
    }
}
