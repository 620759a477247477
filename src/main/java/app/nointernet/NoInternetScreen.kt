package app.nointernet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.callback.TextCallback
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.nointernet.presentation.viewmodel.NoInternetViewModel
import connectivity.TryConnectFunction
import connectivity.retryCollect
import settings.AppSettingsOpener

/**
 * The no-internet screen (no_internet_route). While it is shown it watches the connection
 * (NetworkStateCollector): once it is back the view model sends GoBack and the screen leaves its
 * route, back to where the user was. "Try again" checks the connection at once and shows that it
 * is trying for five seconds; the second button opens the app's system settings.
 */
@Composable
fun NoInternetScreen(viewModel: NoInternetViewModel, navController: NavController) {
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val onTryAgain = remember(viewModel) { TryConnectFunction(viewModel) }

    LaunchedEffect(viewModel) { NetworkStateCollector(viewModel).collect() }
    LaunchedEffect(viewModel) {
        retryCollect(viewModel.eventFlow, TextCallback { route -> navController.popBackStack(route, true) })
    }

    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(text = stringResource(R.string.no_internet_title), textAlign = TextAlign.Center)
        Text(text = stringResource(R.string.no_internet_text), textAlign = TextAlign.Center)
        if (state.isTrying) {
            Text(text = stringResource(R.string.trying_to_connect), textAlign = TextAlign.Center)
        } else {
            Button(onClick = onTryAgain) { Text(text = stringResource(R.string.try_again)) }
        }
        OutlinedButton(onClick = { AppSettingsOpener(context).openAppSettings() }) {
            Text(text = stringResource(R.string.open_settings))
        }
    }
}
