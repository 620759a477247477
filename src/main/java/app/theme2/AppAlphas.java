/*
 * Holds seven alpha levels, from empty at 0.0 up to fill at 1.0, as final fields with constant
 * initializers, so every instance carries the same values and any two instances are equal. equals,
 * hashCode and toString each walk all seven fields in declaration order.
 */
package app.theme2;

import hashing.HashCombiner;

public final class AppAlphas {

    public final float smallSpecial = 0.2f;
    public final float small = 0.35f;
    public final float medium = 0.5f;
    public final float large = 0.7f;
    public final float drawContent = 0.99f;
    public final float fill = 1.0f;
    public final float empty = 0.0f;

    /** Role name for the small alpha. */
    public final float getLow() {
        return this.small;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppAlphas)) {
            return false;
        }
        AppAlphas appAlphas = (AppAlphas) obj;
        // Float.compare rather than == treats NaN as equal to itself and tells 0.0f from -0.0f,
        // which matches how Float.hashCode behaves in hashCode; the first differing field returns
        // false.
        if (Float.compare(this.smallSpecial, appAlphas.smallSpecial) != 0 || Float.compare(this.small, appAlphas.small) != 0 || Float.compare(this.medium, appAlphas.medium) != 0 || Float.compare(this.large, appAlphas.large) != 0 || Float.compare(this.drawContent, appAlphas.drawContent) != 0 || Float.compare(this.fill, appAlphas.fill) != 0 || Float.compare(this.empty, appAlphas.empty) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // The hash starts from smallSpecial's hash times 31 and feeds each later field through
        // HashCombiner.combineFloat with multiplier 31. Empty's plain hash is added at the end, so
        // reordering the fields changes the result.
        return Float.hashCode(this.empty) + HashCombiner.combineFloat(this.fill, HashCombiner.combineFloat(this.drawContent, HashCombiner.combineFloat(this.large, HashCombiner.combineFloat(this.medium, HashCombiner.combineFloat(this.small, Float.hashCode(this.smallSpecial) * 31, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        // Fields are copied to locals and then appended between their labels using default float
        // text, which gives for example AppAlphas(smallSpecial=0.2, small=0.35, ...).
        float smallSpecialValue = this.smallSpecial;
        float smallValue = this.small;
        float mediumValue = this.medium;
        float largeValue = this.large;
        float drawContentValue = this.drawContent;
        float fillValue = this.fill;
        float emptyValue = this.empty;
        StringBuilder sb = new StringBuilder("AppAlphas(smallSpecial=");
        sb.append(smallSpecialValue);
        sb.append(", small=");
        sb.append(smallValue);
        sb.append(", medium=");
        sb.append(mediumValue);
        sb.append(", large=");
        sb.append(largeValue);
        sb.append(", drawContent=");
        sb.append(drawContentValue);
        sb.append(", fill=");
        sb.append(fillValue);
        sb.append(", empty=");
        sb.append(emptyValue);
        sb.append(")");
        return sb.toString();
    }
}
