package app.theme2;

import androidx.compose.ui.platform.z1_2;

import runtime.LocalValue;

public abstract class AppPaddingsProvider {

    /**
     * Single static LocalValue for paddings, created when the class loads.
     */
    public static final LocalValue paddingsLocal = new LocalValue(z1_2.D);
}
