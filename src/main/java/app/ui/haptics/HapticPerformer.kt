package app.ui.haptics

/** Performs one haptic feedback (the long-press kind) on its target. */
interface HapticPerformer {
    fun performHaptic()
}
