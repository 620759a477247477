/*
 * Exposes a static composition local whose default, when nothing is provided, is a new
 * AppBorderWidths.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppBorderWidthsProvider {

    public static final ProvidableCompositionLocal<AppBorderWidths> borderWidthsLocal = CompositionLocalKt.staticCompositionLocalOf(AppBorderWidths::new);
}
