@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.loader

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.h0_2

/**
 * Keeps fetchBratevioImage's fields across a suspension and re-enters that function when the
 * awaited step completes.
 */
class LoadContinuation(
    val owner2: ImageGenerationCoordinatorImpl,
    completion: Continuation<Any?>?
) :
    ContinuationImpl(completion) {
    var owner: ImageGenerationCoordinatorImpl? = null

    var placement: String? = null

    var adUnit: ((String?) -> Unit)? = null

    var state: h0_2? = null

    var startTime: Long = 0

    var endTime: Long = 0

    var timeout: Long = 0

    var isPreload: Boolean = false

    var result: Any? = null

    var resultFlags: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // The Result wrapper itself is stored; unwrapping it is left to the resumed function.
        this.result = result
        // Setting the top bit marks this call as a resume rather than a fresh start, so it must
        // come before re-entering.
        resultFlags = resultFlags or Int.MIN_VALUE
        // Re-enters the suspending call with this continuation as its saved state
        @Suppress("UNCHECKED_CAST")
        val resume = ImageGenerationCoordinatorImpl::fetchBratevioImage as
            (ImageGenerationCoordinatorImpl, String?, Long, Long, ((String?) -> Unit)?, Boolean, Continuation<Any?>) -> Any?
        return resume(owner2, null, 0L, 0L, null, false, this)
    }
}
