/*
 * Names NetworkResult and its two cases in this package; values move between names unchanged.
 */
package app.result

import app.network.NetworkResult

typealias Result<T> = NetworkResult<T>
typealias Success<T> = NetworkResult.Success<T>
typealias Failure = NetworkResult.Failure
typealias ApiSuccess<T> = NetworkResult.Success<T>
typealias ApiFailure = NetworkResult.Failure
