/*
 * Collects file and sequence helpers as companion functions. One copies a file, or creates a
 * directory, at a target; it throws when the source is missing or the target cannot be replaced.
 * Another joins a fixed cache directory name to a base file. The rest turn a value, an array or an
 * iterator into an ItemSequence, and iterator-backed sequences are wrapped as once-only.
 */
package io.files

import callback.Callback1
import com.ironsource.sd_2
import fileio.FileReadException
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import lambda.CapturedValueFunction
import sequence.EmptyItemSequence
import sequence.GeneratedSequence
import sequence.ItemSequence
import sequence.OnceOnlySequence
import source.SourceSequence
import streams.ComposeHelpers
import text.TextSearch

abstract class FileUtils : ComposeUtils() {
    companion object {
        /**
         * Copies this file to the specified destination [target] path, replacing an existing [target].
         *
         * A directory is not copied with its children; only the [target] directory is created.
         */
        @Suppress("unused")
        fun sd_2.copyFile(target: sd_2) {
            // A missing source fails before the target is touched, so an existing target survives.
            if (!exists()) {
                throw FileAccessException(this, null, "The source file doesn't exist.", 1)
            }

            // An existing target is deleted first, and if deletion fails nothing is copied; a
            // non-empty directory target also fails here, because delete returns false for it.
            if (target.exists() && !target.delete()) {
                throw FileAccessException(
                    this,
                    target,
                    "Tried to overwrite the destination, but failed to delete it.",
                    0
                )
            }

            if (isDirectory) {
                if (!target.mkdirs()) throw FileReadException(
                    this,
                    target,
                    "Failed to create target directory."
                )
            } else {
                // Make sure the destination's parent directories exist.
                target.parentFile?.mkdirs()
                // The use blocks close both streams even if the copy throws; 8192 is passed to
                // copyStream as the buffer size.
                FileInputStream(this).use { input ->
                    FileOutputStream(target).use { output -> ComposeHelpers.copyStream(input, output, 8192) }
                }
            }
        }

        /**
         * Returns an empty sequence for a null seed, else a sequence that starts with this value
         * and continues with [nextFunction].
         */
        fun Any?.flowOrEmpty(nextFunction: Callback1): ItemSequence {
            return if (this == null) {
                EmptyItemSequence.instance
            } else {
                GeneratedSequence(CapturedValueFunction(this, 25), nextFunction)
            }
        }

        /**
         * Resolves "image_cache" against [file]; a rooted relative path is returned as it is.
         */
        fun resolveImageCacheDir(file: File): File {
            var cacheDir = File("image_cache")
            val path = cacheDir.path
            // This is the index of the first separator, -1 when there is none; it decides how long
            // the root part of the path is.
            val firstSeparator = TextSearch.indexOf(path, File.separatorChar, 0, false, 4)
            // Length of the path's root part, 0 when the path is relative.
            val rootLength: Int = if (firstSeparator == 0) {
                // A path starting with two separators is a UNC form such as \\host\share\, whose
                // root runs past the share name, or to the end of the path if no separator follows
                // the share.
                if (path.length > 1 && path[1] == File.separatorChar) {
                    val hostEnd = TextSearch.indexOf(path, File.separatorChar, 2, false, 4)
                    if (hostEnd >= 0) {
                        val shareEnd = TextSearch.indexOf(path, File.separatorChar, hostEnd + 1, false, 4)
                        if (shareEnd >= 0) shareEnd + 1 else path.length
                    } else {
                        1
                    }
                } else {
                    1
                }
            } else if (firstSeparator > 0 && path[firstSeparator - 1] == ':') {
                firstSeparator + 1
            } else if (firstSeparator == -1 && TextSearch.endsWith(path, ':')) {
                path.length
            } else {
                0
            }
            // For the fixed name image_cache, which has no separator or colon, the root length is
            // 0, so the name is always joined to the base.
            if (rootLength <= 0) {
                val base = file.toString()
                // A separator is inserted only when the base is non-empty and lacks a trailing
                // one: base /data/app gives /data/app/image_cache, /data/ gives /data/image_cache,
                // and an empty base gives image_cache alone.
                cacheDir = if (base.isNotEmpty() && !TextSearch.endsWith(base, File.separatorChar)) {
                    File("$base${File.separatorChar}$cacheDir")
                } else {
                    File(base + cacheDir)
                }
            }
            return cacheDir
        }

        fun flowOfArray(vararg items: Any?): ItemSequence {
            val empty = EmptyItemSequence.instance
            // Calling with no arguments yields the shared empty sequence; otherwise the array is
            // read from index 0.
            return if (items.isNotEmpty() && items.isNotEmpty()) SourceSequence(items, 0) else empty
        }

        fun Iterator<*>.asFlow(): ItemSequence {
            // An iterator can be walked only once, so the sequence over it is passed through
            // wrapFlow.
            return wrapFlow(SourceSequence(this, 4))
        }

        fun wrapFlow(sequence: ItemSequence): ItemSequence {
            // A sequence that is already an OnceOnlySequence is returned as it is, so wrapping
            // never nests.
            return if (sequence !is OnceOnlySequence) OnceOnlySequence(sequence) else sequence
        }
    }
}
