/*
 * Builds, from a single text color, a fixed set of text styles, each made by TextStyles.style from
 * that color, a size, a weight, a family from AppFonts and an optional decoration.
 * AppFonts.defaultStyle creates one with TextStyles.defaultTextColor() as the default value of its
 * composition local, and screens read styles through the fields or the role getters. Because every
 * style follows from the color and the static AppFonts families, equality, hashing and toString
 * use textColor alone.
 */
package app.theme2;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.text.font.FontWeight;

import androidx.compose.ui.text.style.TextDecoration;




public final class AppTypography {
    /**
     * The only input; every style below is derived from it.
     */
    public final long textColor;

    public final TextStyle heading;
    public final TextStyle subheading;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;
    public final TextStyle linkText;
    public final TextStyle monoDisplay;
    public final TextStyle brandHeading;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;

    public AppTypography(long textColor) {
        this.textColor = textColor;

        this.heading = TextStyles.style(textColor, 18, FontWeight.Companion.getNormal(), AppFonts.robotoFamily, null);
        this.subheading = TextStyles.style(textColor, 18, FontWeight.Companion.getMedium(), AppFonts.robotoFamily, null);
        // bodyLarge is size 14 and bodyMedium is 16, so bodyMedium is the larger of the two.
        this.bodyLarge = TextStyles.style(textColor, 14, FontWeight.Companion.getNormal(), AppFonts.robotoFamily, null);
        this.bodyMedium = TextStyles.style(textColor, 16, FontWeight.Companion.getNormal(), AppFonts.robotoFamily, null);
        this.labelLarge = TextStyles.style(textColor, 14, FontWeight.Companion.getMedium(), AppFonts.robotoFamily, null);
        this.labelMedium = TextStyles.style(textColor, 16, FontWeight.Companion.getMedium(), AppFonts.robotoFamily, null);
        // labelSmall gets the same size, weight and family as labelLarge, so both come out alike.
        this.labelSmall = TextStyles.style(textColor, 14, FontWeight.Companion.getMedium(), AppFonts.robotoFamily, null);
        // linkText is the only style that passes TextDecoration.Underline and a different last argument from the
        // others.
        this.linkText = TextStyles.style(textColor, 16, FontWeight.Companion.getMedium(), AppFonts.robotoFamily, TextDecoration.Companion.getUnderline());
        this.monoDisplay = TextStyles.style(textColor, 18, FontWeight.Companion.getNormal(), AppFonts.monoFamily, null);
        // brandHeading is the only style in righteousFamily; it and monoDisplay are the only two
        // not in robotoFamily.
        this.brandHeading = TextStyles.style(textColor, 24, FontWeight.Companion.getBold(), AppFonts.righteousFamily, null);
        this.titleLarge = TextStyles.style(textColor, 28, FontWeight.Companion.getSemiBold(), AppFonts.robotoFamily, null);
        this.titleMedium = TextStyles.style(textColor, 12, FontWeight.Companion.getSemiBold(), AppFonts.robotoFamily, null);
        // These two styles are built but never kept
        TextStyles.style(textColor, 12, FontWeight.Companion.getMedium(), AppFonts.robotoFamily, null);
        TextStyles.style(textColor, 10, FontWeight.Companion.getMedium(), AppFonts.robotoFamily, null);
    }

    public final TextStyle getLabelLarge() {
        return this.labelLarge;
    }

    // Role names the screens use for the styles above.
    public final TextStyle getTitle() {
        return this.heading;
    }

    /**
     * getTitle and getTitleSmall return heading and subheading, which differ only in weight:
     * Normal versus Medium at size 18.
     */
    public final TextStyle getTitleSmall() {
        return this.subheading;
    }

    public final TextStyle getBody() {
        return this.bodyMedium;
    }

    /**
     * labelMedium is size 16 Medium, the same size and weight as linkText but without the
     * underline.
     */
    public final TextStyle getButton() {
        return this.labelMedium;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppTypography)) {
            return false;
        }
        AppTypography other = (AppTypography) object;
        // Two typographies are equal when TextStyles.sameColor accepts their colors; the styles
        // themselves are not compared.
        if (!TextStyles.sameColor(this.textColor, other.textColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the raw long color, so the hash, like equality, ignores the styles.
        return Long.hashCode(this.textColor);
    }

    @Override
    public final String toString() {
        return "AppTypography(textColor=" + TextStyles.colorText(this.textColor) + ")";
    }
}
