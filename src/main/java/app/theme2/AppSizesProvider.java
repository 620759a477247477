/*
 * Exposes a static composition local that defaults to a new AppSizes when nothing is provided.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppSizesProvider {

    public static final ProvidableCompositionLocal<AppSizes> sizesLocal = CompositionLocalKt.staticCompositionLocalOf(AppSizes::new);
}
