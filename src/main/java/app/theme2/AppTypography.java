package app.theme2;

import app.net.x_2;

import d1.z_2;

import d2.l0_2;

import ui.style.y_2;

import q4.a0_2;

import y1.f0_2;

/**
 * Holds the app's text styles, all built from one text color. Equality, hash and string form
 * depend on textColor alone.
 */
public final class AppTypography {
    public final long textColor;

    public final f0_2 heading;
    public final f0_2 subheading;
    public final f0_2 bodyLarge;
    public final f0_2 bodyMedium;
    public final f0_2 labelLarge;
    public final f0_2 labelMedium;
    public final f0_2 labelSmall;
    public final f0_2 linkText;
    public final f0_2 monoDisplay;
    public final f0_2 brandHeading;
    public final f0_2 titleLarge;
    public final f0_2 titleMedium;

    public AppTypography(long textColor) {
        this.textColor = textColor;

        // Every style depends only on textColor and the shared AppFonts families, so two instances
        // with the same color are built from identical arguments.
        this.heading = new f0_2(textColor, x_2.Q(18), l0_2.j, AppFonts.robotoFamily, (y_2) null, 16777176);
        this.subheading = new f0_2(textColor, x_2.Q(18), l0_2.i, AppFonts.robotoFamily, (y_2) null, 16777176);
        this.bodyLarge = new f0_2(textColor, x_2.Q(14), l0_2.j, AppFonts.robotoFamily, (y_2) null, 16777176);
        this.bodyMedium = new f0_2(textColor, x_2.Q(16), l0_2.j, AppFonts.robotoFamily, (y_2) null, 16777176);
        this.labelLarge = new f0_2(textColor, x_2.Q(14), l0_2.i, AppFonts.robotoFamily, (y_2) null, 16777176);
        this.labelMedium = new f0_2(textColor, x_2.Q(16), l0_2.i, AppFonts.robotoFamily, (y_2) null, 16777176);
        this.labelSmall = new f0_2(textColor, x_2.Q(14), l0_2.i, AppFonts.robotoFamily, (y_2) null, 16777176);
        // linkText is the only style that passes y_2.c and a different last argument from the
        // others.
        this.linkText = new f0_2(textColor, x_2.Q(16), l0_2.i, AppFonts.robotoFamily, y_2.c, 16773080);
        this.monoDisplay = new f0_2(textColor, x_2.Q(18), l0_2.k_3, AppFonts.monoFamily, (y_2) null, 16777176);
        this.brandHeading = new f0_2(textColor, x_2.Q(24), l0_2.h, AppFonts.righteousFamily, (y_2) null, 16777176);
        this.titleLarge = new f0_2(textColor, x_2.Q(28), l0_2.l, AppFonts.robotoFamily, (y_2) null, 16777176);
        this.titleMedium = new f0_2(textColor, x_2.Q(12), l0_2.l, AppFonts.robotoFamily, (y_2) null, 16777176);
        // These two styles are built but never kept
        new f0_2(textColor, x_2.Q(12), l0_2.i, AppFonts.robotoFamily, (y_2) null, 16777176);
        new f0_2(textColor, x_2.Q(10), l0_2.i, AppFonts.robotoFamily, (y_2) null, 16777176);
    }

    public final f0_2 getLabelLarge() {
        return this.labelLarge;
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
        // Only textColor is compared; every style is derived from it, so the styles need no
        // separate check.
        if (!z_2.c(this.textColor, other.textColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Kept consistent with equals, which also looks at textColor alone.
        return Long.hashCode(this.textColor);
    }

    @Override
    public final String toString() {
        return a0_2.n("AppTypography(textColor=", z_2.i(this.textColor), ")");
    }
}
