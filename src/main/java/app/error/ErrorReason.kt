package app.error

/**
 * Why a generation or upscale did not succeed: NsfwContent, LocalStorageError, ServerError or
 * TimeoutReached (each a singleton, compared with equals).
 */
abstract class ErrorReason
