package app.ui.haptics

/** Shared holder of the haptic feedback constants (see HapticsHolder.Companion). */
class HapticsHelper {
    /** View.performHapticFeedback constant used by ViewHapticPerformer (9 = TEXT_HANDLE_MOVE). */
    val feedbackConstant: Int = 9
}
