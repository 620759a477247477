/*
 * Reads lines one at a time on demand. hasNext fetches and caches the next line, and next hands
 * that line out and clears the cache. Removal is not supported.
 */
package io.files

import java.io.BufferedReader
import source.SourceSequence

// Iterates over the lines of the reader held by the wrapped sequence.
class ReaderLineIterator(private val reader: SourceSequence) : MutableIterator<String>{

    private var nextLine: String? = null

    private var reachedEnd = false

    override operator fun hasNext(): Boolean = when {
        nextLine != null -> true
        reachedEnd -> false
        else -> {
            // The wrapped source must be a BufferedReader; once readLine returns null, the end
            // flag stops any further reads.
            nextLine = (reader.source as BufferedReader).readLine()
            if (nextLine == null) {
                reachedEnd = true
                false
            } else true
        }
    }

    override operator fun next(): String = when {
        // Calling next without calling hasNext first still works, since next fetches the line
        // itself.
        hasNext() -> nextLine!!.also { nextLine = null }
        else -> throw NoSuchElementException()
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }
}
