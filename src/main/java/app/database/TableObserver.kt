/*
 * Reacts to Room table invalidations in one of two modes, fixed by which constructor built the
 * observer. The channel constructor sets mode 0, where each invalidation tries to send Unit
 * without suspending, so a full or closed channel drops that signal rather than blocking the
 * tracker. The client constructor sets mode 1, where the invalidated table names are forwarded to
 * the service under the client's id, unless the client is stopped or has no service.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.database

import android.os.RemoteException
import android.util.Log
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import kotlinx.coroutines.channels.SendChannel

/**
 * In mode 0 signals a channel on every invalidation; otherwise broadcasts the invalidated
 * tables to other instances through the multi-instance client.
 */
class TableObserver : InvalidationTracker.Observer {
    val mode: Int
    val target: Any

    constructor(tableNames: Array<String>, channel: SendChannel<Unit>) : super(tableNames) {
        this.mode = 0
        this.target = channel
    }

    internal constructor(client: MultiInstanceInvalidationClient, tableNames: Array<String>) : super(tableNames) {
        this.mode = 1
        this.target = client
    }

    override fun onInvalidated(tables: Set<String>) {
        when (mode) {
            0 -> {
                val channel = target as SendChannel<Unit>
                channel.trySend(Unit)
            }
            else -> {
                val outer = target as MultiInstanceInvalidationClient
                if (!outer.stopped.get()) {
                    try {
                        val svc = outer.service
                        if (svc != null) {
                            val cid = outer.clientId
                            val tableArray = tables.toTypedArray()
                            svc.broadcastInvalidation(cid, tableArray)
                        }
                    } catch (e: RemoteException) {
                        // A failed remote call is only logged, so the invalidation still completes
                        // locally.
                        Log.w("ROOM", "Cannot broadcast invalidation", e)
                    }
                }
            }
        }
    }
}
