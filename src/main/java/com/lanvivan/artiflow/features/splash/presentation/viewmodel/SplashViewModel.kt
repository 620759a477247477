package com.lanvivan.artiflow.features.splash.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.splash2.SplashDestination
import app.splash2.SplashNavigation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/** Keeps the splash screen up for its fixed time, then tells the screen where to go. */
@HiltViewModel
class SplashViewModel @Inject constructor() : ViewModel() {

    /** One-shot navigation commands; the splash screen collects them. */
    val navigationChannel = Channel<SplashDestination>()
    val navigationFlow: Flow<SplashDestination> = navigationChannel.receiveAsFlow()

    init {
        viewModelScope.launch {
            SplashNavigation(this@SplashViewModel).run()
        }
    }
}
