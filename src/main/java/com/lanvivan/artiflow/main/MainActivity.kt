/*
 * Sets up the main activity. It draws edge to edge and starts startup work, remote config loading,
 * an interstitial ad and settings collection as coroutines on the view model's dispatcher. It then
 * wires the in-app update result launcher and shows the Compose UI, while network monitoring
 * follows the resume and pause cycle through the view model's internetChecker.
 */
package com.lanvivan.artiflow.main

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.startup2.startActivityWork
import app.startup2.FirebaseConfigLoader

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    private val viewModel: MainActivityViewModel by viewModels()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        WindowCompat.setDecorFitsSystemWindows(window, false)

        val model = viewModel
        lifecycleScope.launch(model.dispatcher) {
            startActivityWork(model, this@MainActivity)
        }
        // Runs in viewModelScope, so the config load, started 1200 ms after creation, survives a
        // configuration change, though each onCreate starts another one.
        model.viewModelScope.launch(model.dispatcher) {
            delay(1200)
            FirebaseConfigLoader(model, this@MainActivity).run()
        }

        val model1 = viewModel
        // The interstitial loads only on a fresh start, not on recreation, and only when
        // updateOpenAmount returns true.
        if (savedInstanceState == null) model1.viewModelScope.launch(model1.dispatcher) {
            if (model1.firstOpenAppPref.updateOpenAmount()) model1.adMob.loadInterstitialAd(this@MainActivity)
        }

        val model2 = viewModel
        lifecycleScope.launch(model2.dispatcher) {
            model2.settingsRepository.collectSettingsStore(this@MainActivity)
        }

        // Launcher used by the in-app update flow
        val inAppUpdateRepository = viewModel.inAppUpdateRepository
        // Registered in onCreate because registerForActivityResult must be called before the
        // activity is started.
        inAppUpdateRepository.launcher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { inAppUpdateRepository.inAppUpdateResultListener(this, it) }
        setContent{
            WordsApp()
        }
    }

    override fun onPause() {
        super.onPause()
        val internetChecker = viewModel.internetChecker
        // This removes the callback registered in onResume; ConnectivityManager throws if the
        // callback is not registered, so the two calls must stay paired.
        internetChecker.connectivityManager.unregisterNetworkCallback(internetChecker.networkCallback)
    }

    override fun onResume() {
        super.onResume()
        val internetChecker = viewModel.internetChecker
        // Reading the current state before registering again catches changes missed while paused.
        internetChecker.connectionState.value = internetChecker.isOnline()
        internetChecker.connectivityManager.registerNetworkCallback(
            internetChecker.networkRequest,
            internetChecker.networkCallback
        )
    }
}
