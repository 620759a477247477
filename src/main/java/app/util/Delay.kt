package app.util

import app.common.ShowSnackbarAction
import app.network.NetworkResult
import app.result.Either
import app.result.EitherError
import app.result.EitherFailure
import app.result.EitherSuccess
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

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

    /** The same for a storage step's [NetworkResult]: its value, or its failure message. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> handleResult(result: NetworkResult<T>, onSuccess: Any, onFailure: Any) {
        when (result) {
            is NetworkResult.Success -> (onSuccess as suspend (T) -> Unit)(result.value)
            is NetworkResult.Failure -> (onFailure as suspend (String) -> Unit)(result.message)
        }
    }

    /**
     * launch as the decompiled callers spell it (scope, context or null, start, block, default mask):
     * the block is a launch lambda, or a [ShowSnackbarAction] (a compiled lambda written as a class).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: Int, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) {
            if (block is ShowSnackbarAction) block.run() else (block as suspend CoroutineScope.() -> Unit)(this)
        }
}
