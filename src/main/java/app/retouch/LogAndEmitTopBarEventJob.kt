/*
 * Logs a debug line and sends one OnSaveEvent, the same steps collectTopBarRetouchEventJob runs
 * for each event.
 */
package app.retouch

import android.util.Log
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel

internal suspend fun logAndEmitTopBarEventJob(viewModel: RetouchViewModel) {
    Log.d("TAG", "topBarRetouchEvent: ")
    viewModel.events.send(OnSaveEvent.INSTANCE)
}
