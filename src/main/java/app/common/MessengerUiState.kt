package app.common

/**
 * Settings state shared by the screens through AppViewModel: the animation switch and the
 * premium flag, plus whether a screen is busy loading.
 */
data class MessengerUiState(
    val isAnimationEnabledInSettings: Boolean,
    val isPremiumEnabledInSettings: Boolean,
    @JvmField val isLoading: Boolean = false,
) {
    val isPremium: Boolean get() = isPremiumEnabledInSettings

    /** Premium users see no ads. */
    val isAdRemoved: Boolean get() = isPremiumEnabledInSettings
}
