package app.texttoimage2

import androidx.lifecycle.viewModelScope
import com.lanvivan.artiflow.features.text2image.presentation.viewmodel.TextToImageViewModel
import kotlinx.coroutines.launch

/**
 * Launches [SetTextToImageBusy], so the caller need not wait for the screen to take the event:
 * ModeChangeHandler's call for each step (NONE sends true, PROMPT and STYLES false).
 */
fun TextToImageViewModel.launchTextToImageBusy(enabled: Boolean) {
    viewModelScope.launch { SetTextToImageBusy(enabled) }
}
