/*
 * Adapts a View to HapticPerformer: performHaptic reads the shared HapticsHolder helper and then
 * asks the view for haptic feedback constant 9.
 */
package app.ui.haptics;

import android.view.View;

public final class ViewHapticPerformer implements HapticPerformer {
    public final View view;

    public ViewHapticPerformer(View view) {
        this.view = view;
    }

    @Override
    public final void performHaptic() {
        HapticsHolder.Companion.getClass();
        this.view.performHapticFeedback(9);
    }
}
