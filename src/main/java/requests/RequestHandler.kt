/*
 * Runs ServiceRequest processing on the main dispatcher and hands the outcome back as a Guava
 * ListenableFuture.
 */
package requests

import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import service.RequestService
import service.RequestServiceImpl
import service.ServiceRequest

class RequestHandler(service: RequestServiceImpl) :
    InvokeEvent() {

    @JvmField
    val service: RequestService = service

    fun send(request: ServiceRequest): ListenableFuture<*> {
        // Each call makes a fresh scope that nothing holds, so the returned future is the only
        // handle to the work.
        return CoroutineScope(Dispatchers.Main).async {
            service.process(request)
        }.asListenableFuture()
    }
}
