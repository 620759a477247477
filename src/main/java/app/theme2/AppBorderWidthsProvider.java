package app.theme2;

import androidx.compose.ui.platform.z1_2;

import runtime.LocalValue;

public abstract class AppBorderWidthsProvider {

    /**
     * Single static LocalValue for border widths, created when the class loads.
     */
    public static final LocalValue borderWidthsLocal = new LocalValue(z1_2.A);
}
