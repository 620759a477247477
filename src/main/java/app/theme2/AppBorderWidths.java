/*
 * Holds three constant border widths, 1, 2 and 3. equals compares them through FloatUtil.areEqual,
 * and toString prints each one through FloatUtil.format, so the text depends on that formatter.
 */
package app.theme2;

import common.StringHelper;

import common.StringHelper;
import units.FloatUtil;
import hashing.HashCombiner;

public final class AppBorderWidths {

    public final float small = 1;
    public final float medium = 2;
    public final float large = 3;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppBorderWidths)) {
            return false;
        }
        AppBorderWidths appBorderWidths = (AppBorderWidths) obj;
        if (!FloatUtil.areEqual(this.small, appBorderWidths.small) || !FloatUtil.areEqual(this.medium, appBorderWidths.medium) || !FloatUtil.areEqual(this.large, appBorderWidths.large)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Small's hash times 31 is combined with medium through combineFloat with multiplier 31,
        // and large's plain hash is then added.
        return Float.hashCode(this.large) + HashCombiner.combineFloat(this.medium, Float.hashCode(this.small) * 31, 31);
    }

    public final String toString() {
        String smallText = FloatUtil.format(this.small);
        String mediumText = FloatUtil.format(this.medium);
        String largeText = FloatUtil.format(this.large);
        // The pieces up to ", large=" go through StringHelper.start; appendAndClose then adds
        // large's text and the closing parenthesis.
        StringBuilder builder = StringHelper.start("AppBorderWidths(small=", smallText, ", medium=", mediumText, ", large=");
        return StringHelper.appendAndClose(builder, largeText, ")");
    }
}
