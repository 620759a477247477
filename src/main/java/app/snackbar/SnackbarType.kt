package app.snackbar

/** The snackbars the main screen shows; each has its own message and action label. */
enum class SnackbarType {
    SUCCESS_GENERATION,
    CENSORED_BITMAP,
    NOT_RETOUCHED_IMAGE,
    NO_ADS,
    HTTP_EXCEPTION,
    NUM_PARAMS_EXCEEDED,
    CONCURRENCE_EXCEEDED;

    companion object {
        /** The name the ad flow uses (app.ads./a6.AdPlacement): personalized ads were not allowed. */
        @JvmField
        val CONSENT_PRIVACY_AD = NO_ADS
    }
}

/** What the snackbar controller carries: the kind of snackbar to show. */
typealias SnackbarData = SnackbarType
