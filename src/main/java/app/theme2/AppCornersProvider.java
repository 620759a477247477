package app.theme2;

import androidx.compose.ui.platform.z1_2;

import runtime.LocalValue;

public abstract class AppCornersProvider {

    /**
     * Single static LocalValue for corners, created when the class loads.
     */
    public static final LocalValue cornersLocal = new LocalValue(z1_2.B);
}
