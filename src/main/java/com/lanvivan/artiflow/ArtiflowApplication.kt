package com.lanvivan.artiflow

import android.app.Application
import app.di.hilt.ViewModelFactory

/** The application: creates the app's dependency wiring once and builds every view model through it. */
class ArtiflowApplication : Application() {

    val viewModelFactory: ViewModelFactory by lazy { ViewModelFactory() }
}
