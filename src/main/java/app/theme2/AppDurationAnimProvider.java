package app.theme2;

import androidx.compose.ui.platform.z1_2;

import runtime.LocalValue;

public abstract class AppDurationAnimProvider {

    /**
     * Single static LocalValue for animation durations, created when the class loads.
     */
    public static final LocalValue durationAnimLocal = new LocalValue(z1_2.C);
}
