package result

import app.result.Either
import app.result.EitherError
import app.result.EitherSuccess

/** The request result handed to TextToImageLambda: an [Either] of the coordinator. */
typealias ResultWrapper = Either<*, *>

typealias ResultSuccess = EitherSuccess<*>

/** A result that carries only an error message. */
typealias ResultEmpty = EitherError
