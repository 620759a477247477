package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

import androidx.compose.ui.text.font.FontFamily;


/**
 * Font families shared by every AppTypography, built once when the class loads.
 */
public abstract class AppFonts {
    public static final FontFamily robotoFamily;
    public static final FontFamily monoFamily;
    public static final FontFamily righteousFamily;
    public static final ProvidableCompositionLocal<AppTypography> defaultStyle;

    static {
        // This one loader instance is shared by every font entry below.
        // Google Fonts (Roboto, Major Mono Display, Righteous) are not served here, so every
        // family falls back to FontFamily.Default.
        // One font name shared by all four Roboto weights
        FontFamily fontFamily = FontFamily.Companion.getDefault();
        robotoFamily = fontFamily;
        // monoFamily and righteousFamily each hold one entry; AppTypography pairs them with
        // FontWeight.Normal and FontWeight.Bold.
        FontFamily fontFamily2 = FontFamily.Companion.getDefault();
        monoFamily = fontFamily2;
        FontFamily fontFamily3 = FontFamily.Companion.getDefault();
        righteousFamily = fontFamily3;
        defaultStyle = CompositionLocalKt.staticCompositionLocalOf(() -> new AppTypography(TextStyles.defaultTextColor()));
    }
}
