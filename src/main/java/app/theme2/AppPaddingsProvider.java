/*
 * Exposes a static composition local that defaults to a new AppPaddings when nothing is provided.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppPaddingsProvider {

    public static final ProvidableCompositionLocal<AppPaddings> paddingsLocal = CompositionLocalKt.staticCompositionLocalOf(AppPaddings::new);
}
