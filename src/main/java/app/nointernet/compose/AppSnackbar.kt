package app.nointernet.compose

import android.net.Uri
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/** One snackbar in the app's look. */
@Composable
fun AppSnackbar(snackbarData: SnackbarData) = Snackbar(snackbarData)

/** Shows the snackbars of [hostState], each drawn by [snackbar]. */
@Composable
fun AppSnackbarHost(
    hostState: SnackbarHostState,
    snackbar: @Composable (SnackbarData) -> Unit = { AppSnackbar(it) },
) = SnackbarHost(hostState, Modifier, snackbar)

/** The image at [uri], loaded by Coil. */
@Composable
fun UriImage(uri: Uri, contentDescription: String?, modifier: Modifier = Modifier) =
    AsyncImage(model = uri, contentDescription = contentDescription, modifier = modifier)
