// Stands in for Compose Material 2 (androidx.compose.material) snackbars, which no registry here serves; built on Material 3 / foundation.
package androidx.compose.material

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Snackbar as M3Snackbar
import androidx.compose.material3.SnackbarDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.resume

enum class SnackbarResult { Dismissed, ActionPerformed }

enum class SnackbarDuration { Short, Long, Indefinite }

/** What a shown snackbar displays, and how it is answered. */
interface SnackbarData {
    val message: String
    val actionLabel: String?
    val duration: SnackbarDuration
    fun performAction()
    fun dismiss()
}

/** Shows one snackbar at a time; later calls queue behind the one showing (as in Material 2). */
@Stable
class SnackbarHostState {
    private val mutex = Mutex()

    var currentSnackbarData by mutableStateOf<SnackbarData?>(null)
        private set

    suspend fun showSnackbar(
        message: String,
        actionLabel: String? = null,
        duration: SnackbarDuration = SnackbarDuration.Short,
    ): SnackbarResult = mutex.withLock {
        try {
            suspendCancellableCoroutine { continuation ->
                currentSnackbarData = SnackbarDataImpl(message, actionLabel, duration, continuation)
            }
        } finally {
            currentSnackbarData = null
        }
    }

    private class SnackbarDataImpl(
        override val message: String,
        override val actionLabel: String?,
        override val duration: SnackbarDuration,
        private val continuation: CancellableContinuation<SnackbarResult>,
    ) : SnackbarData {
        override fun performAction() {
            if (continuation.isActive) continuation.resume(SnackbarResult.ActionPerformed)
        }

        override fun dismiss() {
            if (continuation.isActive) continuation.resume(SnackbarResult.Dismissed)
        }
    }
}

/** Default look of a snackbar: a Material 3 snackbar with the message and an optional action button. */
@Composable
fun Snackbar(snackbarData: SnackbarData, modifier: Modifier = Modifier) {
    val label = snackbarData.actionLabel
    M3Snackbar(
        modifier = modifier,
        action = if (label != null) {
            { TextButton(onClick = { snackbarData.performAction() }, colors = ButtonDefaults.textButtonColors(contentColor = SnackbarDefaults.actionColor)) { Text(label) } }
        } else null,
    ) { Text(snackbarData.message) }
}

/** Shows [SnackbarHostState.currentSnackbarData] and dismisses it after its duration. */
@Composable
fun SnackbarHost(
    hostState: SnackbarHostState,
    modifier: Modifier = Modifier,
    snackbar: @Composable (SnackbarData) -> Unit = { Snackbar(it) },
) {
    val current = hostState.currentSnackbarData
    LaunchedEffect(current) {
        if (current != null) {
            // Fixed timeouts; Material 2 starts from the same values but lets the accessibility
            // manager lengthen them, which never happens here.
            val millis = when (current.duration) {
                SnackbarDuration.Short -> 4000L
                SnackbarDuration.Long -> 10000L
                SnackbarDuration.Indefinite -> Long.MAX_VALUE
            }
            delay(millis)
            current.dismiss()
        }
    }
    // Shown and removed at once, unlike Material 2's host, which fades and scales snackbars in and
    // out.
    if (current != null) {
        androidx.compose.foundation.layout.Box(modifier) { snackbar(current) }
    }
}
