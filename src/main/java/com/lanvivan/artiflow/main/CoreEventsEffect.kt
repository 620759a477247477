package com.lanvivan.artiflow.main

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavController
import app.di.hilt.hiltViewModel
import app.main.GoToNoInternetScreen
import app.nointernet.NoInternetDestination
import com.lanvivan.artiflow.ui.viewmodel.CoreViewModel
import kotlinx.coroutines.flow.first

/**
 * The app shell's connectivity: [CoreViewModel] emits GoToNoInternetScreen whenever the connection
 * is lost, and this opens the no-internet screen on top of the current one (once).
 */
@Composable
fun CoreEventsEffect(navController: NavController) {
    val coreViewModel: CoreViewModel = hiltViewModel()
    LaunchedEffect(coreViewModel) {
        // Wait until the nav host has its graph and a first destination.
        navController.currentBackStackEntryFlow.first()
        coreViewModel.eventFlow.collect { event ->
            if (event is GoToNoInternetScreen &&
                navController.currentDestination?.route != NoInternetDestination.route
            ) {
                navController.navigate(NoInternetDestination.route) { launchSingleTop = true }
            }
        }
    }
}
