package app.snackbar

/** The snackbars the main screen shows; each has its own message and action label. */
enum class SnackbarType {
    SUCCESS_GENERATION,
    CENSORED_BITMAP,
    NOT_RETOUCHED_IMAGE,
    NO_ADS,
    HTTP_EXCEPTION,
    NUM_PARAMS_EXCEEDED,
    CONCURRENCE_EXCEEDED,
}

/** What the snackbar controller carries: the kind of snackbar to show. */
typealias SnackbarData = SnackbarType
