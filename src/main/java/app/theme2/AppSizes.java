/*
 * Holds nineteen constant sizes, eighteen floats and one long built by LongUtil.packSize(120,
 * 160), and these are the same in every instance. equals and hashCode handle the floats through
 * FloatUtil.areEqual and HashCombiner.combineFloat, and the long through LongUtil.areEqual and
 * HashCombiner.combineLong, all in declaration order. toString formats every value first and then
 * joins labels and values through StringHelper.
 */
package app.theme2;

import common.StringHelper;

import hashing.HashCombiner;
import units.FloatUtil;
import units.LongUtil;
import units.LongUtilCompanion;
import units.LongUtil;
import common.StringHelper;

public final class AppSizes {

    /**
     * Icon sizes rise 8, 16, 18, 24, 32 and 48. Every field here has its own clause in equals,
     * hashCode and toString, so adding or removing a field means changing all three methods.
     */
    public final float iconSmallSpecial = 8;
    public final float iconSmall = 16;
    public final float iconMediumSpecial = 18;
    public final float iconMedium = 24;
    public final float iconLargeSpecial = 32;
    public final float iconLarge = 48;
    /**
     * These three border widths are 1, 2 and 3, the same values as small, medium and large in
     * AppBorderWidths, but the two sets are separate fields and changing one does not change the
     * other.
     */
    public final float borderWidthSmall = 1;
    public final float borderWidthMedium = 2;
    public final float borderWidthLarge = 3;
    /**
     * The bottom and top bar heights both start at 60 but are independent fields.
     */
    public final float bottomBarHeight = 60;
    public final float iconNativeAd = 44;
    public final float topBarHeight = 60;
    public final float progressImageLoadingHeight = 4;
    /**
     * The only long field holds a value built by LongUtil.packSize from 120 and 160, which is why
     * it uses the LongUtil helpers and combineLong instead of the float ones.
     */
    public final long imageUser = LongUtil.packSize(120, 160);
    public final float descriptionPrem = 56;
    public final float historyIcons = 100;
    public final float circlePremTitleImage = 150;
    public final float imageAnimBackgroundProMax = 160;
    public final float imageAnimBackgroundProMin = 113;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppSizes)) {
            return false;
        }
        AppSizes appSizes = (AppSizes) obj;
        // The first condition covers the 13 float fields before imageUser. The second covers
        // imageUser through LongUtil.areEqual and then the five floats after it. Any mismatch in
        // either returns false.
        if (!FloatUtil.areEqual(this.iconSmallSpecial, appSizes.iconSmallSpecial) || !FloatUtil.areEqual(this.iconSmall, appSizes.iconSmall) || !FloatUtil.areEqual(this.iconMediumSpecial, appSizes.iconMediumSpecial) || !FloatUtil.areEqual(this.iconMedium, appSizes.iconMedium) || !FloatUtil.areEqual(this.iconLargeSpecial, appSizes.iconLargeSpecial) || !FloatUtil.areEqual(this.iconLarge, appSizes.iconLarge) || !FloatUtil.areEqual(this.borderWidthSmall, appSizes.borderWidthSmall) || !FloatUtil.areEqual(this.borderWidthMedium, appSizes.borderWidthMedium) || !FloatUtil.areEqual(this.borderWidthLarge, appSizes.borderWidthLarge) || !FloatUtil.areEqual(this.bottomBarHeight, appSizes.bottomBarHeight) || !FloatUtil.areEqual(this.iconNativeAd, appSizes.iconNativeAd) || !FloatUtil.areEqual(this.topBarHeight, appSizes.topBarHeight) || !FloatUtil.areEqual(this.progressImageLoadingHeight, appSizes.progressImageLoadingHeight)) {
            return false;
        }
        if (!LongUtil.areEqual(this.imageUser, appSizes.imageUser) || !FloatUtil.areEqual(this.descriptionPrem, appSizes.descriptionPrem) || !FloatUtil.areEqual(this.historyIcons, appSizes.historyIcons) || !FloatUtil.areEqual(this.circlePremTitleImage, appSizes.circlePremTitleImage) || !FloatUtil.areEqual(this.imageAnimBackgroundProMax, appSizes.imageAnimBackgroundProMax) || !FloatUtil.areEqual(this.imageAnimBackgroundProMin, appSizes.imageAnimBackgroundProMin)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // partialHash covers the first 13 fields: iconSmallSpecial's hash times 31 is the seed,
        // and each later field up to progressImageLoadingHeight passes through combineFloat with
        // multiplier 31.
        int partialHash = HashCombiner.combineFloat(this.progressImageLoadingHeight, HashCombiner.combineFloat(this.topBarHeight, HashCombiner.combineFloat(this.iconNativeAd, HashCombiner.combineFloat(this.bottomBarHeight, HashCombiner.combineFloat(this.borderWidthLarge, HashCombiner.combineFloat(this.borderWidthMedium, HashCombiner.combineFloat(this.borderWidthSmall, HashCombiner.combineFloat(this.iconLarge, HashCombiner.combineFloat(this.iconLargeSpecial, HashCombiner.combineFloat(this.iconMedium, HashCombiner.combineFloat(this.iconMediumSpecial, HashCombiner.combineFloat(this.iconSmall, Float.hashCode(this.iconSmallSpecial) * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
        LongUtilCompanion longUtilCompanion = LongUtil.Companion;
        // imageUser enters through combineLong on top of partialHash, then four floats pass
        // through combineFloat, and imageAnimBackgroundProMin's plain hash is added last. Moving
        // any field in this chain changes every hash.
        return Float.hashCode(this.imageAnimBackgroundProMin) + HashCombiner.combineFloat(this.imageAnimBackgroundProMax, HashCombiner.combineFloat(this.circlePremTitleImage, HashCombiner.combineFloat(this.historyIcons, HashCombiner.combineFloat(this.descriptionPrem, HashCombiner.combineLong(this.imageUser, partialHash, 31), 31), 31), 31), 31);
    }

    public final String toString() {
        String iconSmallSpecialText = FloatUtil.format(this.iconSmallSpecial);
        String iconSmallText = FloatUtil.format(this.iconSmall);
        String iconMediumSpecialText = FloatUtil.format(this.iconMediumSpecial);
        String iconMediumText = FloatUtil.format(this.iconMedium);
        String iconLargeSpecialText = FloatUtil.format(this.iconLargeSpecial);
        String iconLargeText = FloatUtil.format(this.iconLarge);
        String borderWidthSmallText = FloatUtil.format(this.borderWidthSmall);
        String borderWidthMediumText = FloatUtil.format(this.borderWidthMedium);
        String borderWidthLargeText = FloatUtil.format(this.borderWidthLarge);
        String bottomBarHeightText = FloatUtil.format(this.bottomBarHeight);
        String iconNativeAdText = FloatUtil.format(this.iconNativeAd);
        String topBarHeightText = FloatUtil.format(this.topBarHeight);
        String progressImageLoadingHeightText = FloatUtil.format(this.progressImageLoadingHeight);
        // imageUser is formatted with LongUtil.format rather than FloatUtil.format because it
        // holds the long from packSize.
        String imageUserText = LongUtil.format(this.imageUser);
        String descriptionPremText = FloatUtil.format(this.descriptionPrem);
        String historyIconsText = FloatUtil.format(this.historyIcons);
        String circlePremTitleImageText = FloatUtil.format(this.circlePremTitleImage);
        String imageAnimBackgroundProMaxText = FloatUtil.format(this.imageAnimBackgroundProMax);
        String imageAnimBackgroundProMinText = FloatUtil.format(this.imageAnimBackgroundProMin);
        // The text is built by one start call and eight append calls, each adding two values and
        // ending on the next label, for 18 values in all. appendAndClose then adds the nineteenth
        // value and the closing parenthesis.
        StringBuilder builder = StringHelper.start("AppSizes(iconSmallSpecial=", iconSmallSpecialText, ", iconSmall=", iconSmallText, ", iconMediumSpecial=");
        StringHelper.append(builder, iconMediumSpecialText, ", iconMedium=", iconMediumText, ", iconLargeSpecial=");
        StringHelper.append(builder, iconLargeSpecialText, ", iconLarge=", iconLargeText, ", borderWidthSmall=");
        StringHelper.append(builder, borderWidthSmallText, ", borderWidthMedium=", borderWidthMediumText, ", borderWidthLarge=");
        StringHelper.append(builder, borderWidthLargeText, ", bottomBarHeight=", bottomBarHeightText, ", iconNativeAd=");
        StringHelper.append(builder, iconNativeAdText, ", topBarHeight=", topBarHeightText, ", progressImageLoadingHeight=");
        StringHelper.append(builder, progressImageLoadingHeightText, ", imageUser=", imageUserText, ", descriptionPrem=");
        StringHelper.append(builder, descriptionPremText, ", historyIcons=", historyIconsText, ", circlePremTitleImage=");
        StringHelper.append(builder, circlePremTitleImageText, ", imageAnimBackgroundProMax=", imageAnimBackgroundProMaxText, ", imageAnimBackgroundProMin=");
        return StringHelper.appendAndClose(builder, imageAnimBackgroundProMinText, ")");
    }
}
