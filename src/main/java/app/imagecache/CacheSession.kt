/*
 * Wraps a cached buffered source for a network source, and synchronizes access and close so a
 * closed session rejects reads.
 */
package app.imagecache

import app.net.NetSource
import okio.BufferedSource

internal class CacheSession(
    private var cachedSource: BufferedSource?,
    private val factory: () -> Any?,
    override val source: NetSource,
) : CacheSessionBase() {

    private var closed: Boolean = false

    override val bufferedSource: BufferedSource
        @Synchronized get() {
            check(!closed) { "closed" }
            // A null cached source throws NullPointerException instead of returning null.
            val source = cachedSource ?: throw NullPointerException()
            return source
        }

    @Synchronized
    override fun close() {
        closed = true
        cachedSource?.let { r5.e_2.a(it) }
    }
}
