/*
 * Exposes a static composition local of AppColors that defaults to AppColors.Companion.getDark()
 * when no value is provided.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppExtraProvider {

    public static final ProvidableCompositionLocal<AppColors> extraLocal = CompositionLocalKt.staticCompositionLocalOf(() -> AppColors.Companion.getDark());
}
