/*
 * Holds a theme palette of colours plus five gradient brushes built from it, with Light and Dark
 * instances in the companion. The brushes are computed once at construction. Role getters such as
 * accent or divider return one of those values rather than storing their own. equals, hashCode and
 * toString are written by hand and cover both the colours and the brushes.
 */
package app.theme2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color as ArgbColor
import androidx.compose.ui.graphics.Brush


/**
 * Equality is by value through the overrides below, not by identity.
 */
class AppColors(
    val primary      : ArgbColor,
    val secondary    : ArgbColor,
    val tertiary1    : ArgbColor,
    val tertiary2    : ArgbColor,
    val tertiary3    : ArgbColor,

    val textPrimary  : ArgbColor,
    val textSecondary: ArgbColor,
    val textTertiary1: ArgbColor,
    val textTertiary2: ArgbColor,

    val iconPrimary  : ArgbColor,
    val iconSecondary: ArgbColor,
    val iconTertiary: ArgbColor,

    val background   : ArgbColor,
    val pro1         : ArgbColor,
    val pro2         : ArgbColor,

    val error        : ArgbColor,
    val success      : ArgbColor,
) {
    /**
     * The stops run primary at 0, secondary at 0.25 and primary again at 0.5 of the turn, so the
     * second half of the sweep lies beyond the last stop. Offset.Unspecified lets Compose use the
     * centre of the drawn area.
     */
    val brushSweepGradient: Brush = run {
        val colorStops = arrayOf(0.0f to primary, 0.25f to secondary, 0.5f to primary)
        Brush.sweepGradient(*colorStops, center = Offset.Unspecified)
    }
    /**
     * Runs from primary at the centre to secondary at the edge, with the centre and radius left to
     * Compose defaults.
     */
    val brushRadialGradient: Brush = Brush.radialGradient(0.0f to primary, 1.0f to secondary)
    /**
     * Starts and ends on primary with secondary in the middle, so both ends match.
     */
    val brushLinearGradient: Brush = Brush.linearGradient(0.0f to primary, 0.5f to secondary, 1.0f to primary)
    /**
     * Transparent up to 70 percent of the radius, then fading into primary at the edge.
     */
    val brushRadialGradientPrimary: Brush = Brush.radialGradient(0.7f to ArgbColor.Transparent, 1.0f to primary)
    /**
     * Same symmetric stops as brushLinearGradient, but using pro1 and pro2.
     */
    val brushLinearGradientPro: Brush = Brush.linearGradient(0.0f to pro1, 0.5f to pro2, 1.0f to pro1)

    // Role names the screens use for the palette colours above.
    val accent: ArgbColor get() = secondary
    /**
     * These are getters, not fields: each call returns the current palette value, and none of them
     * are part of equals or hashCode.
     */
    val accentGradient: Brush get() = brushLinearGradient
    val inputBackground: ArgbColor get() = tertiary1
    /**
     * The only role tied to a constant rather than a palette colour, so it is the same in every
     * theme.
     */
    val scrim: ArgbColor get() = ArgbColor.Black
    val textOnImage: ArgbColor get() = textTertiary1
    val dialogBackground: ArgbColor get() = tertiary1
    val divider: ArgbColor get() = tertiary2
    val progress: ArgbColor get() = primary

    /**
     * Checks each of the 17 constructor colours, then the five brushes, and returns false at the
     * first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppColors) return false
        if (primary != other.primary) return false
        if (secondary != other.secondary) return false
        if (tertiary1 != other.tertiary1) return false
        if (tertiary2 != other.tertiary2) return false
        if (tertiary3 != other.tertiary3) return false
        if (textPrimary != other.textPrimary) return false
        if (textSecondary != other.textSecondary) return false
        if (textTertiary1 != other.textTertiary1) return false
        if (textTertiary2 != other.textTertiary2) return false
        if (iconPrimary != other.iconPrimary) return false
        if (iconSecondary != other.iconSecondary) return false
        if (iconTertiary != other.iconTertiary) return false
        if (background != other.background) return false
        if (pro1 != other.pro1) return false
        if (pro2 != other.pro2) return false
        if (error != other.error) return false
        if (success != other.success) return false
        if (brushSweepGradient != other.brushSweepGradient) return false
        if (brushRadialGradient != other.brushRadialGradient) return false
        if (brushLinearGradient != other.brushLinearGradient) return false
        if (brushRadialGradientPrimary != other.brushRadialGradientPrimary) return false
        if (brushLinearGradientPro != other.brushLinearGradientPro) return false
        return true
    }

    /**
     * Hashes the same 22 fields equals checks, in the same order, so equal palettes hash alike.
     * For example, with two fields the result would be hash(primary) * 31 + hash(secondary); here
     * the chain continues through all 22, and overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = primary.hashCode()
        result = result * 31 + secondary.hashCode()
        result = result * 31 + tertiary1.hashCode()
        result = result * 31 + tertiary2.hashCode()
        result = result * 31 + tertiary3.hashCode()
        result = result * 31 + textPrimary.hashCode()
        result = result * 31 + textSecondary.hashCode()
        result = result * 31 + textTertiary1.hashCode()
        result = result * 31 + textTertiary2.hashCode()
        result = result * 31 + iconPrimary.hashCode()
        result = result * 31 + iconSecondary.hashCode()
        result = result * 31 + iconTertiary.hashCode()
        result = result * 31 + background.hashCode()
        result = result * 31 + pro1.hashCode()
        result = result * 31 + pro2.hashCode()
        result = result * 31 + error.hashCode()
        result = result * 31 + success.hashCode()
        result = result * 31 + brushSweepGradient.hashCode()
        result = result * 31 + brushRadialGradient.hashCode()
        result = result * 31 + brushLinearGradient.hashCode()
        result = result * 31 + brushRadialGradientPrimary.hashCode()
        result = result * 31 + brushLinearGradientPro.hashCode()
        return result
    }

    /**
     * Lists every field that equals checks; the role getters are left out.
     */
    override fun toString(): String =
        "AppColors(primary=$primary, secondary=$secondary, tertiary1=$tertiary1, tertiary2=$tertiary2, " +
            "tertiary3=$tertiary3, textPrimary=$textPrimary, textSecondary=$textSecondary, " +
            "textTertiary1=$textTertiary1, textTertiary2=$textTertiary2, iconPrimary=$iconPrimary, " +
            "iconSecondary=$iconSecondary, iconTertiary=$iconTertiary, background=$background, pro1=$pro1, " +
            "pro2=$pro2, error=$error, success=$success, brushSweepGradient=$brushSweepGradient, " +
            "brushRadialGradient=$brushRadialGradient, brushLinearGradient=$brushLinearGradient, " +
            "brushRadialGradientPrimary=$brushRadialGradientPrimary, brushLinearGradientPro=$brushLinearGradientPro)"

    /**
     * Two fixed palettes, each building its own brushes when the companion is first accessed.
     */
    companion object {
        /**
         * tertiary1 here serves as both inputBackground and dialogBackground, and textTertiary1
         * serves as textOnImage.
         */
        val Light = AppColors(
            primary       = Color(0xFF4568DC),
            secondary     = Color(0xFFB06AB3),
            tertiary1     = Color(0xFFF0F0F0),
            tertiary2     = Color(0xFF4B4B4B),
            tertiary3     = Color(0xFFF9F9F9),

            textPrimary   = Color(0xFF232049),
            textSecondary = Color(0xB2312D64),
            textTertiary1 = Color(0xFFF9F9F9),
            textTertiary2 = Color(0xFF4B4B4B),

            iconPrimary   = Color(0xFF232049),
            iconSecondary = Color(0xFF8685AE),
            iconTertiary  = Color(0xFFF9F9F9),

            background    = Color(0xFFF9F9F9),
            pro1          = Color(0xFFF5AF19),
            pro2          = Color(0xFFF25314),

            error         = Color(0xFFDC362E),
            success       = Color(0xFF48B753)
        )

        /**
         * Several slots, such as error, success and pro2, hold the same values as in Light, so
         * only the differing colours change between themes.
         */
        val Dark = AppColors(
            primary       = Color(0xFF312D64),
            secondary     = Color(0xFF98118A),
            tertiary1     = Color(0xFF242424),
            tertiary2     = Color(0xFF4B4B4B),
            tertiary3     = Color(0xFF4B4B4B),

            textPrimary   = Color(0xFFF9F9F9),
            textSecondary = Color(0xB2F9F9F9),
            textTertiary1 = Color(0xFFF9F9F9),
            textTertiary2 = Color(0xFF4B4B4B),

            iconPrimary   = Color(0xFFF9F9F9),
            iconSecondary = Color(0xFFC4C3FF),
            iconTertiary  = Color(0xFFF9F9F9),

            background    = Color(0xFF111111),
            pro1          = Color(0xFFDF980C),
            pro2          = Color(0xFFF25314),

            error         = Color(0xFFDC362E),
            success       = Color(0xFF48B753)
        )
    }
}
