@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.database

import android.os.IInterface
import android.os.RemoteCallbackList
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.MultiInstanceInvalidationService

/**
 * A [RemoteCallbackList] that removes the client from the invalidation service when the callback
 * dies.
 *
 * @param service The invalidation service that holds the client.
 */
class InvalidationCallbackList(
    val service: MultiInstanceInvalidationService
) : RemoteCallbackList<IInterface?>() {
    override fun onCallbackDied(callback: IInterface?, cookie: Any?) {
        callback as IMultiInstanceInvalidationCallback
        // The cookie is the client id given at registration; removing it drops the dead client's
        // name from the service.
        val clientId = cookie as Int
        service.clientNames.remove(clientId)
    }
}
