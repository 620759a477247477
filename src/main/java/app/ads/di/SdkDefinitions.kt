/*
 * Supplies Koin definition factories that delegate to a KoinModule. Invoking an instance resolves
 * the dependencies for its kind from the scope and passes them to the matching module method.
 * Kinds cover persistence, services, dispatchers, metrics, the HTTP client and coroutine scopes.
 */
package app.ads.di

import android.content.Context

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

class SdkDefinitions(
    @JvmField val module: KoinModule,
    @JvmField val kind: Int
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Branches are not in numeric order, so find a kind by its number rather than its position.
     * Any kind other than 0 to 9 reaches the else branch and builds the show coroutine scope.
     */
    override operator fun invoke(koinScope: Scope, parametersHolder: ParametersHolder): Any =
        when (kind) {
            // Persistence
            0 -> module.gatewayCacheDataStore(
                koinScope.get(named("gateway_cache.pb"))
            )
            // Services
            1 -> module.measurementService(
                koinScope.get<Context>(),
                koinScope.get<ISDKDispatchers>()
            )

            3 -> module.topicsService(
                koinScope.get<Context>(),
                koinScope.get<ISDKDispatchers>()
            )
            // Coroutine
            2 -> module.defaultDispatcher()
            // This kind and its neighbours 2, 6 and 7 call the module without resolving anything
            // from the scope.
            5 -> module.ioDispatcher()
            6 -> module.sdkDispatchers()
            7 -> module.sdkMetrics()
            //Network
            4 -> module.provideHttpClient(
                koinScope.get<ConfigFileFromLocalStorage>(),
                koinScope.get<AlternativeFlowReader>(),
                koinScope.get<ISDKDispatchers>(),
                koinScope.get<SendDiagnosticEvent>(),
                koinScope.get<Context>()
            )
            // Coroutine Scope
            8 -> module.initCoroutineScope(
                koinScope.get<ISDKDispatchers>(),
                koinScope.get(named("sdk")),
                koinScope.get(named("public_job"))
            )

            // Kinds 8, 9 and the else branch take the same three dependencies: the dispatchers and
            // the values qualified sdk and public_job, with types inferred from each module
            // method's parameters.
            9 -> module.loadCoroutineScope(
                koinScope.get<ISDKDispatchers>(),
                koinScope.get(named("sdk")),
                koinScope.get(named("public_job"))
            )

            else -> module.showCoroutineScope(
                koinScope.get<ISDKDispatchers>(),
                koinScope.get(named("sdk")),
                koinScope.get(named("public_job"))
            )
        }
}
