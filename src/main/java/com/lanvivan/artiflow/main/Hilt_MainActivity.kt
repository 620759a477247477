package com.lanvivan.artiflow.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.di.hilt.ViewModelFactory

/**
 * The base class Hilt would generate for the @AndroidEntryPoint activity (no annotation processor
 * runs here): `by viewModels()` builds view models through the app's dependency component.
 */
abstract class Hilt_MainActivity : ComponentActivity() {

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactory.of(this)
}
