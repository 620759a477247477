package app.theme2;

import androidx.compose.ui.platform.z1_2;

import runtime.LocalValue;

public abstract class AppExtraProvider {

    /**
     * Single static LocalValue for extra theme values, created when the class loads.
     */
    public static final LocalValue extraLocal = new LocalValue(z1_2.G);
}
