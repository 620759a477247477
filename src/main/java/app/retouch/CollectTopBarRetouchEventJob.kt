/*
 * Logs each top-bar retouch event at debug level, then sends an OnSaveEvent through the view
 * model's events.
 */
package app.retouch

import android.util.Log
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import kotlinx.coroutines.flow.collectLatest

internal suspend fun collectTopBarRetouchEventJob(viewModel: RetouchViewModel) {
    viewModel.topBarRetouchEvent.asFlow().collectLatest {
        Log.d("TAG", "topBarRetouchEvent: ")
        viewModel.events.send(OnSaveEvent.INSTANCE)
    }
}
