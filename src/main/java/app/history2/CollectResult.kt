package app.history2

import app.network.NetworkResult
import kotlinx.coroutines.flow.Flow

/**
 * Collects a flow of results (NetworkResult, typed loosely as the repositories hand them out) and calls
 * [onSuccess] with each Success value and [onError] with each Failure message; other values are ignored.
 */
suspend fun Flow<*>.collectResult(
    onSuccess: suspend (Any?) -> Unit,
    onError: suspend (String) -> Unit,
) {
    collect { result ->
        when (result) {
            is NetworkResult.Success<*> -> onSuccess(result.value)
            is NetworkResult.Failure -> onError(result.message)
            else -> Unit
        }
    }
}
