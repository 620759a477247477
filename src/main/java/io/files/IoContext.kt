package io.files

import app.network.ApiCalls
import app.network.NetworkResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

/**
 * Runs a Retrofit call on the IO dispatcher and maps it to NetworkResult (see ApiCalls.runSuspend).
 */
suspend fun <T> withIoContext(call: suspend () -> Response<T>): NetworkResult<T> =
    withContext(Dispatchers.IO) { ApiCalls.runSuspend(call) }
