/*
 * Exposes a static composition local that defaults to a new AppRatios when no value is provided.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppRatiosProvider {

    public static final ProvidableCompositionLocal<AppRatios> ratiosLocal = CompositionLocalKt.staticCompositionLocalOf(AppRatios::new);
}
