/*
 * Appends OperationMessage values to a BatchMessage held by BatchMessageBuilder. addAllBatch calls
 * builder.c() and replaces the e list with a c0_2.s copy when its b flag is false. batch exposes e
 * read-only.
 */
package app.telemetry.builders

import java.util.Collections
import yg.b_2
import yg.c0_2
import yg.c_2
import zg.a_2

class BatchBuilder(private val builder: BatchMessageBuilder) {
    fun addAllBatch(list: a_2, values: Iterable<OperationMessage>) {
        builder.c()
        val message = builder.c as BatchMessage
        val current = message.e
        // The batch list is copied before its first change
        if (!(current as c_2).b) {
            message.e = c0_2.s(current)
        }
        // Reads message.e again, not current, so values land in the replacement list whenever one
        // was made.
        b_2.a(values, message.e)
    }

    val batch: a_2
        @JvmName("getBatch")
        get() = a_2(Collections.unmodifiableList((builder.c as BatchMessage).e))

    companion object
}
