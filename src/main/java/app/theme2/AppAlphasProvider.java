package app.theme2;

import androidx.compose.ui.platform.z1_2;

import runtime.LocalValue;

public abstract class AppAlphasProvider {

    /**
     * Single static LocalValue for alphas, created when the class loads.
     */
    public static final LocalValue alphasLocal = new LocalValue(z1_2.z);
}
