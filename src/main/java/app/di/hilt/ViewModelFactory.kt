package app.di.hilt

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.viewModel
import com.lanvivan.artiflow.ArtiflowApplication

/** Builds the app's view models with their dependencies (what Hilt's generated view-model map would do). */
class ViewModelFactory : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        throw IllegalArgumentException("Unknown view model: ${modelClass.name}")

    companion object {
        fun of(context: Context): ViewModelFactory =
            (context.applicationContext as ArtiflowApplication).viewModelFactory
    }
}

/** A view model of the current ViewModelStoreOwner (activity or back stack entry), built by [ViewModelFactory]. */
@Composable
inline fun <reified VM : ViewModel> hiltViewModel(): VM = viewModel(factory = ViewModelFactory.of(LocalContext.current))
