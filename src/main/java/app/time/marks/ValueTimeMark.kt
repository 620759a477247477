package app.time.marks

import app.ads2.v4_2

data class ValueTimeMark(private val reading: Long) : f_2, Comparable<ValueTimeMark> {

    companion object {
        @JvmStatic
        fun elapsedSince(startedAt: Long): Long {
            val origin = e_2.a
            val elapsed = System.nanoTime() - origin
            // A reading of Long.MAX_VALUE or Long.MIN_VALUE stands for an infinite mark
            return if ((1L or (startedAt - 1L)) == Long.MAX_VALUE) {
                b_2.i(v4_2.h0(startedAt))
            } else {
                v4_2.r0(elapsed, startedAt, d_2.NANOSECONDS)
            }
        }
    }

    override fun compareTo(other: ValueTimeMark): Int {
        val otherReading = other.reading
        val thisReading = this.reading
        // Difference of the two readings, saturated when either of them is infinite
        val difference = if ((1L or (otherReading - 1L)) == Long.MAX_VALUE) {
            if (thisReading == otherReading) 0L
            else b_2.i(v4_2.h0(otherReading))
        } else if ((1L or (thisReading - 1L)) == Long.MAX_VALUE) {
            v4_2.h0(thisReading)
        } else {
            v4_2.r0(thisReading, otherReading, d_2.NANOSECONDS)
        }
        return b_2.c(difference, 0L)
    }
}
