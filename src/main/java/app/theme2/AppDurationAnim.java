/*
 * Holds six integer animation durations chosen by a bit mask at construction, so instances can
 * differ. equals compares every field, hashCode folds all six through HashCombiner.combineInt in
 * declaration order, and toString lists them by name.
 */
package app.theme2;

import hashing.HashCombiner;

import text.IntStringHelper;

public final class AppDurationAnim {

    /**
     * 63 sets all six low bits, so the no-argument form gets every default: 100, 300, 500, 1000,
     * 1500 and 3000.
     */
    public AppDurationAnim() { this(63); }
    /**
     * Mask 32 sets only bit 5, so this shared instance has extraLarge at 3000 and every other
     * field at 0.
     */
    public static final AppDurationAnim defaultInstance = new AppDurationAnim(32);
    public final int smallSpecial;
    public final int small;
    public final int medium;
    public final int largeSpecial;
    public final int large;
    public final int extraLarge;

    public final int getSmall() {
        return this.small;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppDurationAnim)) {
            return false;
        }
        AppDurationAnim appDurationAnim = (AppDurationAnim) obj;
        if (this.smallSpecial != appDurationAnim.smallSpecial || this.small != appDurationAnim.small || this.medium != appDurationAnim.medium || this.largeSpecial != appDurationAnim.largeSpecial || this.large != appDurationAnim.large || this.extraLarge != appDurationAnim.extraLarge) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with smallSpecial's hash times 31, passes the next four fields through combineInt
        // with multiplier 31, and adds extraLarge's plain hash.
        return Integer.hashCode(this.extraLarge) + HashCombiner.combineInt(this.large, HashCombiner.combineInt(this.largeSpecial, HashCombiner.combineInt(this.medium, HashCombiner.combineInt(this.small, Integer.hashCode(this.smallSpecial) * 31, 31), 31), 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("AppDurationAnim(smallSpecial=");
        sb.append(this.smallSpecial);
        sb.append(", small=");
        sb.append(this.small);
        sb.append(", medium=");
        sb.append(this.medium);
        sb.append(", largeSpecial=");
        sb.append(this.largeSpecial);
        sb.append(", large=");
        sb.append(this.large);
        sb.append(", extraLarge=");
        // The last value and the closing parenthesis are added by IntStringHelper.appendAndClose.
        return IntStringHelper.appendAndClose(sb, this.extraLarge, ")");
    }

    // Each set bit of the mask gives that field its default duration; the others stay 0
    public AppDurationAnim(int mask) {
        // Only the six low bits are tested and higher bits have no effect. For example, mask 5
        // sets bits 0 and 2, which yields smallSpecial 100 and medium 500 with all other fields at
        // 0.
        int smallSpecialValue = (mask & 1) != 0 ? 100 : 0;
        int smallValue = (mask & 2) != 0 ? 300 : 0;
        int mediumValue = (mask & 4) != 0 ? 500 : 0;
        int largeSpecialValue = (mask & 8) != 0 ? 1000 : 0;
        int largeValue = (mask & 16) != 0 ? 1500 : 0;
        int extraLargeValue = (mask & 32) != 0 ? 3000 : 0;
        this.smallSpecial = smallSpecialValue;
        this.small = smallValue;
        this.medium = mediumValue;
        this.largeSpecial = largeSpecialValue;
        this.large = largeValue;
        this.extraLarge = extraLargeValue;
    }
}
