/*
 * Holds one shared HapticsHelper, created when the class initializes and reachable as Companion.
 */
package app.ui.haptics;

public abstract class HapticsHolder {
    public static final HapticsHelper Companion = new HapticsHelper();
}
