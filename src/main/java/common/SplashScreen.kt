package common

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.splash2.SplashDestination
import com.lanvivan.artiflow.R
import com.lanvivan.artiflow.features.splash.presentation.viewmodel.SplashViewModel

/** Route of the screen the splash leads to. */
const val SPLASH_NEXT_ROUTE = "text_to_image_route"

/**
 * The app name in the middle of the screen. When [viewModel] says so (after its wait), goes to the
 * text-to-image screen and drops the splash from the back stack.
 */
@Composable
fun SplashScreen(viewModel: SplashViewModel, navController: NavController) {
    LaunchedEffect(viewModel) {
        viewModel.navigationFlow.collect { destination ->
            when (destination) {
                SplashDestination.SPLASH -> navController.navigate(SPLASH_NEXT_ROUTE) {
                    popUpTo("splash_route") { inclusive = true }
                }
            }
        }
    }
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = stringResource(R.string.app_name), style = MaterialTheme.typography.headlineLarge)
    }
}
