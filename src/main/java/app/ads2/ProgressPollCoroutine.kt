package app.ads2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Waits 1.5 seconds, then completes once the full length is reached or the
 * growth since [ProgressPoll.offset] exceeds [ProgressPoll.threshold];
 * otherwise schedules the next check.
 */
suspend fun ProgressPoll.pollProgress() {
    delay(1500L)
    // A missing snapshot or text counts as length 0.
    val totalTokens = snapshot.value?.text?.length?.toLong() ?: 0L
    if (totalTokens == total) {
        complete()
    } else if ((totalTokens - offset).toFloat() / total > threshold) {
        complete()
    } else {
        // Each retry is a fresh launch stored in job, so job always refers to the latest pending
        // check.
        job = CoroutineScope(scope).launch { pollProgress() }
    }
}
