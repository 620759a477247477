package com.lanvivan.artiflow.main

import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.compose.rememberNavController
import com.ramcosta.composedestinations.navigation.dependency
import app.di.hilt.hiltViewModel
import app.main.MainScreenEvent
import app.navigation3.DRAWER_INSET
import app.navigation3.MainActionReference
import app.navigation3.MainScreen
import app.navigation3.MainViewModelUpdateReference
import app.navigation3.SettingsScreenContent
import app.navigation3.StateLoader
import app.theme.AppMaterialTheme
import app.theme.ProvideAppTheme
import app.theme.ThemeMode
import app.theme.highContrast
import app.theme.themeMode
import com.lanvivan.artiflow.ui.viewmodel.MainViewModel
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * The app's root UI (MainActivity's content): the app theme around the main scaffold, driven by
 * [MainViewModel]; the material3 widgets take the app theme's colours. Navigation starts at the
 * splash screen, which goes on to text to image. The drawer holds the settings (premium, animation, dark mode, language, rate, share, privacy policy).
 */
@Composable
fun WordsApp() {
    ProvideAppTheme { AppMaterialTheme {
        val viewModel: MainViewModel = hiltViewModel()
        val state by viewModel.uiStateFlow.collectAsState()
        val userState by viewModel.interactorState.collectAsState()
        val scaffoldState = rememberScaffoldState()
        val navController = rememberNavController()
        CoreEventsEffect(navController)
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val events = remember(viewModel) { viewModel.eventFlow.filterIsInstance<MainScreenEvent>() }

        // The stored theme mode and animation switch drive the app theme (the same values the
        // startup observers put there; setting them twice is harmless).
        LaunchedEffect(state.themeMode) { themeMode.value = state.themeMode }
        LaunchedEffect(userState.isAnimationEnabledInSettings) { highContrast.value = userState.isAnimationEnabledInSettings }

        val onShareClick = remember(viewModel) { MainActionReference(viewModel, 0) }
        val onPremiumClick = remember(viewModel) { MainActionReference(viewModel, 5) }
        val onPrivacyClick = remember(viewModel) { MainActionReference(viewModel, 6) }
        val onRateClick = remember(viewModel) { MainActionReference(viewModel, 9) }
        val onThemeChange = remember(viewModel) { MainViewModelUpdateReference(viewModel, 1) }

        val settings = SettingsScreenContent(
            bottomPadding = DRAWER_INSET.dp,
            userState = userState,
            // As the drawer's actions do (SwitchedAction kind 10): the drawer closes, then the premium screen opens.
            onUpgradeClick = { scope.launch(block = StateLoader(scaffoldState)); onPremiumClick() },
            themeMode = 0,
            onRateClick = onRateClick,
            onShareClick = onShareClick,
            onAnimationToggle = remember(viewModel) { MainViewModelUpdateReference(viewModel, 2) },
            themeState = state,
            onDarkModeToggle = { dark -> onThemeChange(if (dark) ThemeMode.DARK else ThemeMode.LIGHT) },
            darkModeIndex = 0,
            context = context,
            coroutineScope = scope,
            onPrivacyClick = onPrivacyClick,
            privacyLauncher = scaffoldState,
        )

        MainScreen(
            state = state,
            scaffoldState = scaffoldState,
            navController = navController,
            events = events,
            onRouteChange = remember(viewModel) { MainViewModelUpdateReference(viewModel, 0) },
            onShareClick = onShareClick,
            onRetouchBackClick = remember(viewModel) { MainActionReference(viewModel, 1) },
            onTextToImageBackClick = remember(viewModel) { MainActionReference(viewModel, 2) },
            onRetouchAcceptClick = remember(viewModel) { MainActionReference(viewModel, 3) },
            onCropAcceptClick = remember(viewModel) { MainActionReference(viewModel, 4) },
            onPremiumClick = onPremiumClick,
            onPrivacyClick = onPrivacyClick,
            onShowLeaveDialog = remember(viewModel) { MainActionReference(viewModel, 7) },
            onHideLeaveDialog = remember(viewModel) { MainActionReference(viewModel, 8) },
            onRateClick = onRateClick,
            drawerContent = { settings(this) },
            // Text to image sends its active feature and the prompt's focus to this view model.
            registerDependencies = { dependency(viewModel) },
        )
    } }
}
