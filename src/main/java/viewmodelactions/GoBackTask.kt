package viewmodelactions

import app.textinfo.TextInfoCollector
import com.lanvivan.artiflow.features.textinfo.presentation.viewmodel.TextInfoViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Launch block of [TextInfoViewModel]'s go-back (textinfo.GoBackReference): tells the screen to
 * leave by sending its back event. The continuation argument of the compiled lambda is unused.
 */
class GoBackTask(private val viewModel: TextInfoViewModel, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = TextInfoCollector(viewModel).collectEvents()
}
