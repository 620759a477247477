/*
 * Marks stored image batches as no longer allowing API actions once their age reaches a configured
 * number of days, less a margin. It reads all batch infos from the local repository and keeps
 * those still flagged available with a nonzero creation time. Only if any remain does it fetch the
 * current time from the true-time repository. It then writes back a copy with the flag cleared for
 * each batch at or past the threshold.
 */
package app.main

import android.util.Log
import app.bratevio.LocalImageStorageRepository
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import java.util.concurrent.TimeUnit

suspend fun ExpireOldImagesCoroutine(
    viewModel: MainViewModel,
    time: Int?,
) {
    val logTag = "MainViewModel"
    // A null day count ends the call before any repository access, so nothing changes.
    time ?: return

    // Worked example: 3 days is 259,200,000 ms; minus the 300,000 ms margin, the threshold is
    // 258,900,000 ms of age.
    val timeDaysMillis = TimeUnit.DAYS.toMillis(time.toLong())

    val timeMin = TimeUnit.MINUTES.toMillis(5)

    // Threshold is the configured number of days minus this margin of 300,000 ms, that is 5
    // min.
    val approximatelySessionTime = timeMin

    // The cast throws ClassCastException if the view model holds a different repository type.
    val imageStorageRepository: LocalImageStorageRepository =
        viewModel.imageGenerationStorageRepository as LocalImageStorageRepository
    val batchInfoList = imageStorageRepository.getBatchInfos()
    // A zero creation time is excluded, so such batches are never expired here; already cleared
    // batches are skipped too.
    val filteredList = batchInfoList.filter { it.isAvailableApiActions && it.timeCreated != 0L }
    Log.d(logTag, "filteredList ${filteredList}")

    if (filteredList.isNotEmpty()) {
        // The time is fetched once per call, after the empty check, so no lookup happens when
        // nothing is eligible.
        val time: Long = viewModel.trueTimeRepository.fetchTime()
        Log.d(logTag, "time $time")

        filteredList.forEach {
            Log.d(logTag, "handleApiImagesActions timeCreated: ${it.timeCreated}")
            Log.d(
                logTag,
                "handleApiImagesActions time - it.timeCreated: ${time - it.timeCreated}"
            )
            Log.d(
                logTag,
                "handleApiImagesActions time - timeDaysMillis - approximatelySessionTime: ${timeDaysMillis - approximatelySessionTime}"
            )
            Log.d(
                logTag,
                "handleApiImagesActions time - it.timeCreated >= timeDaysMillis - approximatelySessionTime: ${(time - it.timeCreated) >= (timeDaysMillis - approximatelySessionTime)}"
            )

            // Inclusive comparison: a batch exactly at the threshold age is marked unavailable.
            if ((time - it.timeCreated) >= (timeDaysMillis - approximatelySessionTime)) {
                // copy keeps every other field and clears only the flag before the repository
                // update.
                val batchInfo = it.copy(
                    isAvailableApiActions = false,
                )
                imageStorageRepository.updateBatchInfo(batchInfo)
            }
        }
    }
}
