// Stands in for Compose Material 2 (androidx.compose.material) Scaffold / ScaffoldState / TopAppBar, which no registry here serves; built on Material 3.
package androidx.compose.material

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** State of [Scaffold]: its drawer and its snackbar host. */
@Stable
class ScaffoldState(
    val drawerState: DrawerState,
    val snackbarHostState: SnackbarHostState,
)

@Composable
fun rememberScaffoldState(
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
): ScaffoldState = remember { ScaffoldState(drawerState, snackbarHostState) }

/**
 * Material 2 Scaffold: top bar, snackbar host, optional modal drawer and content. The drawer is a
 * Material 3 ModalNavigationDrawer driven by [ScaffoldState.drawerState].
 */
@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable (SnackbarHostState) -> Unit = { SnackbarHost(it) },
    floatingActionButton: @Composable () -> Unit = {},
    drawerContent: @Composable (ColumnScope.() -> Unit)? = null,
    drawerGesturesEnabled: Boolean = true,
    drawerShape: Shape = RectangleShape,
    drawerElevation: Dp = 16.dp,
    drawerBackgroundColor: Color = Color.Unspecified,
    drawerContentColor: Color = Color.Unspecified,
    drawerScrimColor: Color = Color.Black.copy(alpha = 0.32f),
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Colors left Unspecified fall back to the Material 3 color scheme, not to Material 2's
    // MaterialTheme.colors as in the library.
    val body: @Composable () -> Unit = {
        androidx.compose.material3.Scaffold(
            modifier = modifier,
            topBar = topBar,
            bottomBar = bottomBar,
            snackbarHost = { snackbarHost(scaffoldState.snackbarHostState) },
            floatingActionButton = floatingActionButton,
            containerColor = if (backgroundColor == Color.Unspecified) androidx.compose.material3.MaterialTheme.colorScheme.background else backgroundColor,
            contentColor = if (contentColor == Color.Unspecified) androidx.compose.material3.MaterialTheme.colorScheme.onBackground else contentColor,
            content = content,
        )
    }
    if (drawerContent == null) {
        body()
    } else {
        // drawerElevation becomes Material 3 tonal elevation, a surface tint, whereas the Material
        // 2 drawer uses it as shadow elevation.
        ModalNavigationDrawer(
            drawerContent = {
                ModalDrawerSheet(
                    drawerShape = drawerShape,
                    drawerContainerColor = if (drawerBackgroundColor == Color.Unspecified) androidx.compose.material3.MaterialTheme.colorScheme.surface else drawerBackgroundColor,
                    drawerContentColor = if (drawerContentColor == Color.Unspecified) androidx.compose.material3.MaterialTheme.colorScheme.onSurface else drawerContentColor,
                    drawerTonalElevation = drawerElevation,
                ) { Column { drawerContent() } }
            },
            drawerState = scaffoldState.drawerState.m3,
            gesturesEnabled = drawerGesturesEnabled,
            scrimColor = drawerScrimColor,
            content = body,
        )
    }
}

/** Material 2 TopAppBar (title, navigation icon, actions), drawn as a Material 3 TopAppBar. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable RowScope.() -> Unit = {},
    backgroundColor: Color = Color.Unspecified,
    contentColor: Color = Color.Unspecified,
    elevation: Dp = 4.dp,
) {
    // The elevation argument is never used, unlike Material 2's TopAppBar, which draws its shadow
    // at that elevation (4 dp by default).
    androidx.compose.material3.TopAppBar(
        title = title,
        modifier = modifier,
        navigationIcon = navigationIcon ?: {},
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor,
            titleContentColor = contentColor,
            navigationIconContentColor = contentColor,
            actionIconContentColor = contentColor,
        ),
    )
}
