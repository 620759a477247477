package com.lanvivan.artiflow

import android.app.Application
import app.di.hilt.ActivityComponent
import app.di.hilt.ViewModelFactory
import app.media2.MediaComponentFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule

/** The application: creates the app's dependency wiring once and builds every view model through it. */
open class ArtiflowApplication : Application() {

    val component: ActivityComponent by lazy {
        ActivityComponent(ApplicationContextModule(this), MediaComponentFactory())
    }

    val viewModelFactory: ViewModelFactory by lazy { ViewModelFactory(component) }
}
