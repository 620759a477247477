/*
 * Gathers app-wide managers and repositories injected by Hilt and exposes them as public
 * properties. The main activity can then drive ads, settings, network checks and updates through
 * one object that survives configuration changes.
 */
package com.lanvivan.artiflow.main

import ads.AdMobManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import config.FirebaseConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import events.FirebaseEvents
import firstopen.FirstOpenAppPref
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.startup2.startViewModelWork
import network.InternetChecker
import premium.PremiumPref
import purchase.PurchaseManager
import settings.SettingsRepository
import app.settings.AppThemeRepository
import update.InAppUpdateRepository

@HiltViewModel
class MainActivityViewModel @Inject constructor(
    val dispatcher: CoroutineDispatcher,
    coroutineDispatcher: CoroutineDispatcher,
    val appThemeRepository: AppThemeRepository,
    val adMob: AdMobManager,
    val purchase: PurchaseManager,
    val firstOpenAppPref: FirstOpenAppPref,
    val premiumPref: PremiumPref,
    val firebaseEvents: FirebaseEvents,
    val firebaseConfig: FirebaseConfig,
    val internetChecker: InternetChecker,
    val settingsRepository: SettingsRepository,
    val inAppUpdateRepository: InAppUpdateRepository,
): ViewModel() {

    init {
        // Launched once per view model instance, so startViewModelWork runs again only when the
        // view model is recreated, not on activity configuration changes.
        viewModelScope.launch(dispatcher) {
            startViewModelWork(this@MainActivityViewModel)
        }
    }

}
