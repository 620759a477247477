package app.theme2;

import androidx.compose.ui.platform.z1_2;

import runtime.LocalValue;

public abstract class AppRatiosProvider {

    /**
     * Single static LocalValue for ratios, created when the class loads.
     */
    public static final LocalValue ratiosLocal = new LocalValue(z1_2.E);
}
