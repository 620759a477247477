package app.truetime

/**
 * Source of the current time in epoch milliseconds (network time when available).
 */
interface TimeSource {
    suspend fun fetchTime(): Long
}
