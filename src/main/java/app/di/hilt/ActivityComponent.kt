package app.di.hilt

import android.content.res.Resources
import app.media2.MediaComponentFactory

/**
 * Holds one provider per dependency and passes itself to every ProviderFactory. Factories reach
 * other dependencies through these fields only when get() runs, not when they are created.
 */
class ActivityComponent(
    contextModule: i.a_2,
    activityInfo: MediaComponentFactory
) : ComponentBase, oi.a_2, dagger.hilt.android.internal.managers.d_2 {
    val contextModule : i.a_2 = contextModule
    val activityInfo : MediaComponentFactory = activityInfo

    val self: ActivityComponent = this

    /**
     * Initializers run top to bottom. Declaration order can ignore dependency order because
     * nothing here calls get(). Calling get() before the last field is assigned would read fields
     * that are still unset.
     */
    var clientProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 0))

    var prefsProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 1))

    /**
     * The id, not the field name, decides what a field yields. Fields are not declared in id
     * order: this one takes 3 and the next takes 2.
     */
    var localeProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 3))

    var gsonProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 2))

    var resourcesProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 5))

    var pageBridgeProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 4))

    var downloadProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 6))

    var cacheProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 7))

    /**
     * This single factory instance is wrapped separately by retryProvider, sessionProvider,
     * factoryProvider and bannerProvider. All four produce what id 8 builds.
     */
    var switchingFactory: ProviderFactory = ProviderFactory(this, 8)

    var retryProvider: ti.a_2<Any> = pi.a_2.a(switchingFactory)

    var sessionProvider: ti.a_2<Any> = pi.a_2.a(switchingFactory)

    var accountProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 10))

    var dbProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 13))

    var dbHolderProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 12))

    var dbAccessProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 14))

    var serviceProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 11))

    var retrofitProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 18))

    var apiProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 17))

    var apiHolderProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 16))

    var imgApiRetrofitProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 21))

    var imgApiProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 20))

    var imgApiHolderProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 19))

    var jobProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 15))

    var imageProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 9))

    var navProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 22))

    var viewProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 23))

    var dataStoreProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 25))

    var keyValueProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 24))

    var langApiProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 28))

    var langRetrofitProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 27))

    var langProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 26))

    var fileProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 30))

    var mediaProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 31))

    var storageProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 32))

    var workerProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 29))

    var textProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 33))

    var repoProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 35))

    var networkProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 34))

    var utilProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 37))

    var mediaRepoProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 36))

    var themeStoreProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 38))

    var timerProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 39))

    var logProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 40))

    var helperProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 41))

    var helperProvider2: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 42))

    var helperProvider3: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 43))

    var helperProvider4: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 44))

    var factoryProvider: ti.a_2<Any> = pi.a_2.a(switchingFactory)

    var themeProvider: ti.a_2<Any> = pi.a_2.a(ProviderFactory(this, 45))

    var bannerProvider: ti.a_2<Any> = pi.a_2.a(switchingFactory)

    /**
     * The resources are read from the context on each call. Ids 5 and 29 use this.
     */
    fun getResources2(): Resources {
        val context = this.contextModule.b
        sg.a_2.H(context)
        val resources = context.resources
        return resources
    }
}
