/*
 * Holds eight constant float ratios that are identical in every instance. equals checks each field
 * with Float.compare, hashCode folds them through HashCombiner.combineFloat in declaration order,
 * and toString writes each one with Java's default float text.
 */
package app.theme2;

import hashing.HashCombiner;

public final class AppRatios {

    public final float uploadImageCircle = 0.42f;
    public final float cameraCircle = 0.51f;
    public final float paddingTopBar = 0.165f;
    public final float navigationDrawer = 0.22f;
    public final float historyItem = 0.7619048f;
    public final float iconTwoImages = 1.0930233f;
    public final float iconDottedWavyDownArrow = 0.4090909f;
    public final float animatedImagesPro = 0.625f;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppRatios)) {
            return false;
        }
        AppRatios appRatios = (AppRatios) obj;
        // Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, in step with
        // the Float.hashCode used in hashCode; the first mismatch returns false.
        if (Float.compare(this.uploadImageCircle, appRatios.uploadImageCircle) != 0 || Float.compare(this.cameraCircle, appRatios.cameraCircle) != 0 || Float.compare(this.paddingTopBar, appRatios.paddingTopBar) != 0 || Float.compare(this.navigationDrawer, appRatios.navigationDrawer) != 0 || Float.compare(this.historyItem, appRatios.historyItem) != 0 || Float.compare(this.iconTwoImages, appRatios.iconTwoImages) != 0 || Float.compare(this.iconDottedWavyDownArrow, appRatios.iconDottedWavyDownArrow) != 0 || Float.compare(this.animatedImagesPro, appRatios.animatedImagesPro) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Seeds with uploadImageCircle's hash times 31 and passes the next six ratios through
        // combineFloat with multiplier 31. animatedImagesPro's plain hash is added last.
        return Float.hashCode(this.animatedImagesPro) + HashCombiner.combineFloat(this.iconDottedWavyDownArrow, HashCombiner.combineFloat(this.iconTwoImages, HashCombiner.combineFloat(this.historyItem, HashCombiner.combineFloat(this.navigationDrawer, HashCombiner.combineFloat(this.paddingTopBar, HashCombiner.combineFloat(this.cameraCircle, Float.hashCode(this.uploadImageCircle) * 31, 31), 31), 31), 31), 31), 31);
    }

    public final String toString() {
        float uploadImageCircleValue = this.uploadImageCircle;
        float cameraCircleValue = this.cameraCircle;
        float paddingTopBarValue = this.paddingTopBar;
        float navigationDrawerValue = this.navigationDrawer;
        float historyItemValue = this.historyItem;
        float iconTwoImagesValue = this.iconTwoImages;
        float iconDottedWavyDownArrowValue = this.iconDottedWavyDownArrow;
        float animatedImagesProValue = this.animatedImagesPro;
        // String concatenation uses Float.toString, so for example 0.165f prints as 0.165 and
        // 0.625f prints as 0.625.
        return "AppRatios(uploadImageCircle=" + uploadImageCircleValue + ", cameraCircle=" + cameraCircleValue + ", paddingTopBar=" + paddingTopBarValue + ", navigationDrawer=" + navigationDrawerValue + ", historyItem=" + historyItemValue + ", iconTwoImages=" + iconTwoImagesValue + ", iconDottedWavyDownArrow=" + iconDottedWavyDownArrowValue + ", animatedImagesPro=" + animatedImagesProValue + ")";
    }
}
