/*
 * Holds one lazily built, cached provider for each dependency of the graph. Each provider is
 * backed by ProviderFactory with a numeric id that selects which object to construct. Every field
 * wraps its factory in DoubleCheck, so the first get() builds the object and later calls on that
 * field return the same instance. ProviderFactory reaches back into this component's fields to get
 * its own dependencies, so one request can build a chain of others on first use. Field
 * initialisation only creates the wrappers and builds nothing, so declaration order does not
 * decide build order.
 */
package app.di.hilt

import android.content.res.Resources
import app.media2.MediaComponentFactory
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import javax.inject.Provider

class ActivityComponent(
    contextModule: ApplicationContextModule,
    activityInfo: MediaComponentFactory
) : ComponentBase, dagger.hilt.internal.GeneratedComponent {
    /**
     * Supplies the application context to many ProviderFactory branches and to getResources2; the
     * context is null-checked at each use, not here.
     */
    val contextModule : ApplicationContextModule = contextModule
    val activityInfo : MediaComponentFactory = activityInfo

    val self: ActivityComponent = this

    /**
     * The id passed to ProviderFactory decides what is built, not the field name. This field holds
     * id 0, but the ids further down do not follow declaration order: localeProvider holds id 3
     * and gsonProvider holds id 2.
     */
    var clientProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 0))

    var prefsProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 1))

    var localeProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 3))

    var gsonProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 2))

    var resourcesProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 5))

    var pageBridgeProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 4))

    var downloadProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 6))

    var cacheProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 7))

    /**
     * One factory for id 8 is shared by retryProvider, sessionProvider, factoryProvider and
     * bannerProvider. Each of those wraps it in its own DoubleCheck, so each caches a separate
     * instance built from id 8.
     */
    var switchingFactory: ProviderFactory = ProviderFactory(this, 8)

    var retryProvider: Provider<Any> = DoubleCheck.provider(switchingFactory)

    var sessionProvider: Provider<Any> = DoubleCheck.provider(switchingFactory)

    var accountProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 10))

    /**
     * Id 13 builds the Room database. dbHolderProvider (id 12) and dbAccessProvider (id 14) take
     * their DAOs from this cached instance, so both DAOs share one database object.
     */
    var dbProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 13))

    var dbHolderProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 12))

    var dbAccessProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 14))

    var serviceProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 11))

    var retrofitProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 18))

    var apiProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 17))

    var apiHolderProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 16))

    var imgApiRetrofitProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 21))

    var imgApiProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 20))

    var imgApiHolderProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 19))

    var jobProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 15))

    var imageProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 9))

    var navProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 22))

    var viewProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 23))

    var dataStoreProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 25))

    var keyValueProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 24))

    var langApiProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 28))

    var langRetrofitProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 27))

    var langProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 26))

    var fileProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 30))

    var mediaProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 31))

    var storageProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 32))

    var workerProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 29))

    var textProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 33))

    var repoProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 35))

    var networkProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 34))

    var utilProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 37))

    var mediaRepoProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 36))

    var themeStoreProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 38))

    var timerProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 39))

    var logProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 40))

    var helperProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 41))

    var helperProvider2: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 42))

    var helperProvider3: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 43))

    var helperProvider4: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 44))

    var factoryProvider: Provider<Any> = DoubleCheck.provider(switchingFactory)

    var themeProvider: Provider<Any> = DoubleCheck.provider(ProviderFactory(this, 45))

    var bannerProvider: Provider<Any> = DoubleCheck.provider(switchingFactory)

    /**
     * Not cached: each call reads the application context again and returns that context's
     * Resources. If the context is null, Dagger's check throws NullPointerException. Ids 5 and 29
     * call this.
     */
    fun getResources2(): Resources {
        val context = this.contextModule.applicationContext
        Preconditions.checkNotNullFromProvides(context)
        val resources = context.resources
        return resources
    }
}
