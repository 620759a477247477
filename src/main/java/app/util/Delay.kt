package app.util

import app.result.Either
import app.result.EitherError
import app.result.EitherFailure
import app.result.EitherSuccess

/**
 * Result dispatch for the images-dialog collectors, whose handlers are (Java) suspend lambdas of
 * one argument: the success value, the failure reason, or the error message.
 */
object Delay {
    @Suppress("UNCHECKED_CAST")
    suspend fun <E, T> handleOutcome(
        result: Either<E, T>,
        onSuccess: Any,
        onFailure: Any,
        onError: Any,
    ) {
        when (result) {
            is EitherSuccess -> (onSuccess as suspend (T) -> Unit)(result.value)
            is EitherFailure -> (onFailure as suspend (E) -> Unit)(result.reason)
            is EitherError -> (onError as suspend (String) -> Unit)(result.message)
        }
    }
}
