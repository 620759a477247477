/*
 * Exposes a static composition local whose default, used when no value is provided, is a fresh
 * AppAlphas.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppAlphasProvider {

    public static final ProvidableCompositionLocal<AppAlphas> alphasLocal = CompositionLocalKt.staticCompositionLocalOf(AppAlphas::new);
}
