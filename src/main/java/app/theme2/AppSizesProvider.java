package app.theme2;

import androidx.compose.ui.platform.z1_2;

import runtime.LocalValue;

public abstract class AppSizesProvider {

    /**
     * Single static LocalValue for sizes, created when the class loads.
     */
    public static final LocalValue sizesLocal = new LocalValue(z1_2.F);
}
