/*
 * Builds IOException messages in one of two ways: by joining a file, an optional second file and
 * optional text, or by formatting a pattern in the default locale.
 */
package fileio

import java.io.File
import java.io.IOException
import java.util.Locale

open class FileReadException : IOException {
    constructor(reason: File, file: File?, message: String?) : super(
        buildMessage(
            reason, file, message
        )
    )

    constructor(s: String, layoutName: String?, attrName: Float, index: Float)
            : super(
        String.format(
            Locale.getDefault(),
            s, layoutName, attrName, index
        )
    )

    constructor(resourceHash: Int) : super()

    companion object {
        // With reason /a, file /b and message x this gives "/a -> /b: x". A null part is left out
        // together with its separator, so a null file gives "/a: x".
        private fun buildMessage(reason: File, file: File?, message: String?): String {
            val msgBuilder = java.lang.StringBuilder(reason.toString())
            if (file != null) {
                msgBuilder.append(" -> $file")
            }
            if (message != null) {
                msgBuilder.append(": $message")
            }
            return msgBuilder.toString()
        }
    }
}
