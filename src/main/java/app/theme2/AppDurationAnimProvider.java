/*
 * Exposes a static composition local whose default is built with mask 63, so every duration holds
 * its full default, unlike the sparse defaultInstance.
 */
package app.theme2;

import androidx.compose.runtime.CompositionLocalKt;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AppDurationAnimProvider {

    public static final ProvidableCompositionLocal<AppDurationAnim> durationAnimLocal = CompositionLocalKt.staticCompositionLocalOf(() -> new AppDurationAnim(63));
}
