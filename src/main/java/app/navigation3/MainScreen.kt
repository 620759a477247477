package app.navigation3

import android.app.Activity
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.GenericShape
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import app.callback.PremiumCallback
import app.callback.TextCallback
import app.gallery.generate.LoadingIndicator
import app.main.MainScreenEvent
import app.main.MainState
import app.main.Plan
import app.main.Screen
import app.navigation.NavGraphs
import app.navigation4.PremRoute
import com.lanvivan.artiflow.R
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.navigation.dependency
import kotlinx.coroutines.flow.Flow
import ui.appColors
import ui.appTypography

/** How much narrower than the screen the drawer is, in dp: the width of a top-bar icon button. */
const val DRAWER_INSET = 56f

/** Route the splash screen leads to and the drawer's home. */
const val TEXT_TO_IMAGE_ROUTE = "text_to_image_route"

/**
 * The main scaffold: top bar (title, menu/back icon, PRO/accept action), navigation drawer
 * ([drawerContent]), snackbars, and the compose-destinations host of [NavGraphs.root], which starts
 * at the splash screen.
 *
 * Action callbacks, one per top-bar/drawer action (MainActionReference kinds in brackets):
 * [onShareClick] (0), [onRetouchBackClick] (1), [onTextToImageBackClick] (2), [onRetouchAcceptClick]
 * (3), [onCropAcceptClick] (4), [onPremiumClick] (5), [onPrivacyClick] (6), [onShowLeaveDialog] (7),
 * [onHideLeaveDialog] (8), [onRateClick] (other). [onRouteChange] is told each new current route.
 *
 * [registerDependencies] adds the dependencies that feature destinations need (their screens'
 * callbacks) to the ones registered here: a [TextCallback] (RouteChangeHandler) and a [PremiumCallback].
 */
@Composable
fun MainScreen(
    state: MainState,
    scaffoldState: ScaffoldState,
    navController: NavHostController,
    events: Flow<MainScreenEvent>,
    onRouteChange: (String) -> Unit,
    onShareClick: () -> Unit,
    onRetouchBackClick: () -> Unit,
    onTextToImageBackClick: () -> Unit,
    onRetouchAcceptClick: () -> Unit,
    onCropAcceptClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onShowLeaveDialog: () -> Unit,
    onHideLeaveDialog: () -> Unit,
    onRateClick: () -> Unit,
    drawerContent: (@Composable ColumnScope.() -> Unit)? = null,
    registerDependencies: @Composable DependenciesContainerBuilder<*>.() -> Unit = {},
) {
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    val currentEntry: State<NavBackStackEntry?> = navController.currentBackStackEntryAsState()
    val currentRoute = currentEntry.value?.destination?.route

    // The view model sets the top bar (icon, action, title) and loading flag for each route.
    LaunchedEffect(currentRoute) {
        if (currentRoute != null) onRouteChange(currentRoute)
    }

    // Premium, web view and snackbar events of the main view model.
    LaunchedEffect(events, scaffoldState) {
        UiEventLauncher(
            dispatcher = events,
            navigator = PremiumCallback { navController.navigate(PremRoute.route) { launchSingleTop = true } },
            onRouteChange = { url -> WebViewRouteLambda(navController, 0).invoke(url) },
            appState = scaffoldState,
        ).launch()
    }

    val onNavigationClick = NavigationRouteHandler(
        state, focusManager, scope, onTextToImageBackClick, navController, onRetouchBackClick, scaffoldState, currentEntry
    )

    // The drawer is as wide as the screen minus the width of a top-bar icon button.
    @Suppress("UNCHECKED_CAST")
    val drawerShape = GenericShape(DrawInsetLambda(DRAWER_INSET, density) as Path.(Size, LayoutDirection) -> Unit)

    Scaffold(
        scaffoldState = scaffoldState,
        topBar = {
            MainTopBar(
                state = state,
                currentRoute = currentRoute,
                onNavigationClick = onNavigationClick,
                onPremiumClick = onPremiumClick,
                onCropAcceptClick = onCropAcceptClick,
                onRetouchAcceptClick = onRetouchAcceptClick,
            )
        },
        bottomBar = { HomeBottomBar(currentRoute, navController) },
        drawerContent = drawerContent,
        drawerShape = drawerShape,
        drawerGesturesEnabled = state.topBarNavigationIcon == Screen.MENU,
        drawerBackgroundColor = appColors().background,
        backgroundColor = appColors().background,
        contentColor = appColors().textPrimary,
    ) { innerPadding ->
        Box(modifier = Modifier.fillMaxSize().padding(innerPadding)) {
            DestinationsNavHost(
                navGraph = NavGraphs.root,
                navController = navController,
                dependenciesContainerBuilder = {
                    // Back from a screen: text to image asks whether to leave the app, the other
                    // drawer routes go to text to image, anything else goes up.
                    dependency(RouteChangeHandler(scaffoldState, scope, onShowLeaveDialog, navController) as TextCallback)
                    dependency(PremiumCallback { onPremiumClick() })
                    registerDependencies()
                },
            )
        }
    }

    if (state.visibleDialogOutApp) {
        LeaveAppDialog(onDismiss = onHideLeaveDialog)
    }
}

/** Top bar: the route's title, the menu or back icon, the loader while image requests run, and the PRO or accept action. */
@Composable
fun MainTopBar(
    state: MainState,
    currentRoute: String?,
    onNavigationClick: () -> Unit,
    onPremiumClick: () -> Unit,
    onCropAcceptClick: () -> Unit,
    onRetouchAcceptClick: () -> Unit,
) {
    // The splash screen has no top bar.
    if (currentRoute == null || currentRoute == "splash_route") return
    TopAppBar(
        title = { Text(text = stringResource(state.topBarTitleRes), style = appTypography().titleMedium) },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                if (state.topBarNavigationIcon == Screen.MENU) {
                    Icon(Icons.Filled.Menu, contentDescription = stringResource(R.string.menu))
                } else {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                }
            }
        },
        actions = {
            // The loader is drawn in addition to the action, not in place of it.
            if (state.isLoadingImage) LoadingIndicator(compact = false)
            when (state.topBarActionIconType) {
                Plan.PRO -> TextButton(onClick = onPremiumClick) {
                    Icon(Icons.Filled.Star, contentDescription = null)
                    Text(text = stringResource(R.string.pro))
                }
                Plan.ACCEPT -> IconButton(onClick = if (currentRoute == "crop_route") onCropAcceptClick else onRetouchAcceptClick) {
                    Icon(Icons.Filled.Check, contentDescription = stringResource(R.string.accept))
                }
                Plan.NONE -> Unit
            }
        },
        backgroundColor = appColors().background,
        contentColor = appColors().textPrimary,
    )
}

/** Asks whether to leave the app; yes closes the activity. */
@Composable
fun LeaveAppDialog(onDismiss: () -> Unit) {
    val activity = LocalContext.current as? Activity
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(text = stringResource(R.string.do_you_really_want_to_leave_the_app)) },
        confirmButton = {
            TextButton(onClick = {
                onDismiss()
                activity?.finish()
            }) { Text(text = stringResource(R.string.yes)) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(text = stringResource(R.string.no)) }
        },
    )
}
