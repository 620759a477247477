// Stands in for Compose Material 2 (androidx.compose.material) DrawerState / DrawerValue, which no registry here serves; built on Material 3.
package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/** Possible values of [DrawerState]. */
enum class DrawerValue { Closed, Open }

/** State of the navigation drawer of [Scaffold]; delegates to a Material 3 drawer state. */
class DrawerState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true },
) {
    internal val m3 = androidx.compose.material3.DrawerState(
        initialValue = if (initialValue == DrawerValue.Open) androidx.compose.material3.DrawerValue.Open else androidx.compose.material3.DrawerValue.Closed,
        confirmStateChange = { confirmStateChange(if (it == androidx.compose.material3.DrawerValue.Open) DrawerValue.Open else DrawerValue.Closed) },
    )

    val currentValue: DrawerValue
        get() = if (m3.currentValue == androidx.compose.material3.DrawerValue.Open) DrawerValue.Open else DrawerValue.Closed

    val isOpen: Boolean get() = currentValue == DrawerValue.Open
    val isClosed: Boolean get() = currentValue == DrawerValue.Closed
    val isAnimationRunning: Boolean get() = m3.isAnimationRunning

    suspend fun open() = m3.open()
    suspend fun close() = m3.close()
    suspend fun snapTo(targetValue: DrawerValue) =
        m3.snapTo(if (targetValue == DrawerValue.Open) androidx.compose.material3.DrawerValue.Open else androidx.compose.material3.DrawerValue.Closed)
}

@Composable
fun rememberDrawerState(
    initialValue: DrawerValue,
    confirmStateChange: (DrawerValue) -> Boolean = { true },
): DrawerState = remember { DrawerState(initialValue, confirmStateChange) }
