package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme2.AppBorderWidths
import app.theme2.AppCorners
import app.theme2.AppDurationAnim
import app.theme2.AppPaddings
import app.theme2.AppSizes

/**
 * Dp views of the theme2 token classes (which keep their values as plain floats), under the
 * token names the screens use. One instance per token object; read them through the accessors in
 * ui/ThemeAccessors.kt.
 */
class AppSpacing(paddings: AppPaddings) {
    val smallExtra: Dp = paddings.smallExtra.dp
    val smallSpecial: Dp = paddings.smallSpecial.dp
    val small: Dp = paddings.small.dp
    val mediumSpecial: Dp = paddings.mediumSpecial.dp
    val medium: Dp = paddings.medium.dp
    val largeSpecial: Dp = paddings.largeSpecial.dp
    val large: Dp = paddings.large.dp
    val largeExtra: Dp = paddings.largeExtra.dp

    val extraSmall: Dp get() = smallExtra
    val extraLarge: Dp get() = largeExtra
    /** Space under the bottom button, above the navigation bar. */
    val bottomPadding: Dp get() = largeSpecial
    /** Side margin of screen content. */
    val horizontalPadding: Dp get() = medium
    val horizontal: Dp get() = medium
    /** Gap above the first card of a list. */
    val cardTop: Dp get() = largeSpecial
    /** Gap between sections. */
    val section: Dp get() = medium
}

class AppShapes(corners: AppCorners) {
    val smallSpecial: Dp = corners.smallSpecial.dp
    val small: Dp = corners.small.dp
    val medium: Dp = corners.medium.dp
    val large: Dp = corners.large.dp

    val cornerRadius: Dp get() = medium
    val radius: Dp get() = medium
}

class AppDimens(borders: AppBorderWidths, sizes: AppSizes) {
    val borderWidthSmall: Dp = borders.small.dp
    val borderWidthMedium: Dp = borders.medium.dp
    val borderWidthLarge: Dp = borders.large.dp
    /** Idle and focused border of an input. */
    val borderWidth: Dp get() = borderWidthSmall
    val borderWidthActive: Dp get() = borderWidthMedium
    val divider: Dp get() = borderWidthSmall

    val iconSmallSpecial: Dp = sizes.iconSmallSpecial.dp
    val iconSmall: Dp = sizes.iconSmall.dp
    val iconMediumSpecial: Dp = sizes.iconMediumSpecial.dp
    val iconMedium: Dp = sizes.iconMedium.dp
    val iconLargeSpecial: Dp = sizes.iconLargeSpecial.dp
    val iconLarge: Dp = sizes.iconLarge.dp
    val bottomBarHeight: Dp = sizes.bottomBarHeight.dp
    val iconNativeAd: Dp = sizes.iconNativeAd.dp
    val topBarHeight: Dp = sizes.topBarHeight.dp
    val progressImageLoadingHeight: Dp = sizes.progressImageLoadingHeight.dp
    val descriptionPrem: Dp = sizes.descriptionPrem.dp
    val historyIcons: Dp = sizes.historyIcons.dp
    val circlePremTitleImage: Dp = sizes.circlePremTitleImage.dp
    val imageAnimBackgroundProMax: Dp = sizes.imageAnimBackgroundProMax.dp
    val imageAnimBackgroundProMin: Dp = sizes.imageAnimBackgroundProMin.dp

    /** A small indicator or badge. */
    val small: Dp get() = iconSmall
}

/**
 * Durations in milliseconds; with animations off (AppDurationAnim.defaultInstance) all but
 * extraLarge are 0.
 */
class AppDurations(durations: AppDurationAnim) {
    val smallSpecial: Int = durations.smallSpecial
    val small: Int = durations.small
    val medium: Int = durations.medium
    val largeSpecial: Int = durations.largeSpecial
    val large: Int = durations.large
    val extraLarge: Int = durations.extraLarge

    val fast: Int get() = small
    val slow: Int get() = medium
    val animationDuration: Int get() = medium
}
