/*
 * Copies each emission of the retouch box repository's path list into the state's listPathWrapper,
 * cast to a nullable PathWrapper list.
 */
package app.retouch

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun collectRetouchBoxJob(viewModel: RetouchViewModel) {
    viewModel.retouchBoxRepository.state.asStateFlow().collectLatest { listPath ->
        viewModel.state.update { it.copy(listPathWrapper = listPath as List<bitmap.PathWrapper>?) }
    }
}
