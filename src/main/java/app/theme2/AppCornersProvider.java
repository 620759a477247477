/*
 * Exposes a static composition local that defaults to a new AppCorners when no value is provided.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppCornersProvider {

    public static final ProvidableCompositionLocal<AppCorners> cornersLocal = CompositionLocalKt.staticCompositionLocalOf(AppCorners::new);
}
