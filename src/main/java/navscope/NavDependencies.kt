package navscope

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.di.hilt.ViewModelFactory
import com.ramcosta.composedestinations.navigation.DestinationDependenciesContainer
import com.ramcosta.composedestinations.navigation.require
import kotlin.reflect.KClass

/**
 * Looks dependencies up by class in a compose-destinations container. A view model that was not
 * registered is built for the current back stack entry, as hiltViewModel() does.
 */
class NavDependencies(val container: DestinationDependenciesContainer) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    inline fun <reified D : Any> require(type: KClass<D>): D {
        // compose-destinations throws when nothing of the type (or a subtype) is registered.
        val found: D? = try {
            container.require<D>()
        } catch (e: RuntimeException) {
            null
        }
        if (found != null) return found
        if (ViewModel::class.java.isAssignableFrom(type.java)) {
            return viewModel(modelClass = type.java as Class<ViewModel>, factory = ViewModelFactory.of(LocalContext.current)) as D
        }
        throw RuntimeException("${type.java.simpleName} was requested, but it is not present")
    }

    @Composable
    inline fun <reified D : Any> resolve(type: KClass<D>): D = require(type)

    @Composable
    inline fun <reified D : Any> dependency(type: KClass<D>): D = require(type)
}
