/*
 * Builds the SDK's dependency definitions. defineModule walks one long fixed sequence of
 * registrations on a zk.a_2 module: dispatchers, data stores, data sources, repositories, use
 * cases, event pieces, initialization tasks, and the functions exposed to the ad viewer. Every
 * block follows the same shape. It describes the class with vk.a_2, hands that description to the
 * module, and then either attaches extra types through v4_2 or produces a string that becomes the
 * qualifier of the next block, so the order of the blocks carries meaning. ServiceModule is also a
 * one-argument function object whose kind picks between that installer and five small casting or
 * lookup helpers.
 */
package ads.di

import android.content.Context

import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.webkit.WebViewClientCompat

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.configuration.MetadataReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.AndroidOmidManager
import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.AndroidStorageManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidAdRepository
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.BoldExperimentHandler
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.CommonGetIsFileCache
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdObject
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetWebViewContainerUseCase
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SetInitializationState
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import com.unity3d.ads.core.domain.om.AndroidOmInteraction
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.CommonGetOmData
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.connectivity.IConnectivityListener
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.di.IServiceComponent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.BaseTask
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.domain.task.InitializeStateReset
import com.unity3d.services.core.domain.task.MetricTask
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import com.unity3d.services.store.core.StoreEventListenerFactory
import com.unity3d.services.store.core.StoreExceptionHandler

import app.ads2.v4_2

import app.telemetry.builders.f3_2

import ads.di.a0_2
import ads.di.c0_2
import ads.di.f1_2
import ads.di.x0_2
import ads.di.y_2

import kotlin.reflect.KClass

/**
 * Single-argument function whose behaviour is chosen by [kind]; kind 6 registers the
 * SDK's dependency definitions on a module.
 */
class ServiceModule(@JvmField val kind: Int) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * kind is not checked. Kinds 0 and 1 are soft casts, so a value of another type, or null,
     * yields null. Kind 2 returns the input untouched and kind 3 discards it and returns null.
     * Kinds 4 and 5 use hard casts and fail with an exception for any other input, null included.
     * Every other kind, including negative values and anything above 6, treats the input as a
     * zk.a_2 module and runs defineModule.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            // Example: castToDispatcher.invoke(x) returns x itself when x is a y_2, and null when
            // x is a String or null.
            0 -> o as? y_2
            1 -> o as? x0_2
            2 -> o
            3 -> null
            // Reads field a of the entry and passes it, together with the value from rk.d_2.m(),
            // to rk.c_2.a. The result of that call is what invoke returns, not the entry itself.
            4 -> {
                val entry = o as rk.e_2
                rk.c_2.a(rk.d_2.m(), entry.a)
            }
            // Hard cast: a java.lang.Class, or any other non-KClass value, throws here instead of
            // producing null.
            5 -> el.a_2.a(o as KClass<*>)
            else -> {
                // Reached for kind 6 and for every unlisted kind. The trailing Unit makes this
                // branch's result Unit regardless of what defineModule does.
                defineModule(o as zk.a_2)
                Unit
            }
        }
    }

    companion object {
        /**
         * Kind 0: returns its argument when it is a y_2, otherwise null.
         */
        @JvmField
        val castToDispatcher = ServiceModule(0)

        /**
         * Kind 1: returns its argument when it is an x0_2, otherwise null.
         */
        @JvmField
        val castToRunner = ServiceModule(1)

        /**
         * Kind 2: returns whatever it receives, null included.
         */
        @JvmField
        val identity = ServiceModule(2)

        /**
         * Kind 4: expects an rk.e_2. Any other argument throws.
         */
        @JvmField
        val entryValue = ServiceModule(4)

        /**
         * Kind 5: expects a KClass and returns el.a_2.a of it.
         */
        @JvmField
        val classToKey = ServiceModule(5)

        /**
         * Kind 6: the only constant that reaches defineModule. Invoking it with a zk.a_2 runs the
         * full registration sequence on that module, and invoking it twice runs the sequence
         * twice.
         */
        @JvmField
        val moduleInstaller = ServiceModule(6)

        /**
         * Registers every singleton, factory and scoped definition on [module]. A qualifier
         * returned while binding one definition is handed to the definition that follows.
         */
        @JvmStatic
        fun defineModule(module: zk.a_2) {
            // A new KoinModule is created on each call. It is passed only to the fl.b_2 and fl.f_2
            // calls below. The field-based creators read from fl.e_2, fl.g_2, fl.h_2, fl.a_2,
            // fl.c_2 and fl.d_2 receive no argument here.
            val koinModule = KoinModule()
            // Singletons go through q4.a0_2.t and the module.b() check. Factories go through
            // xk.a_2 and module.c. Scoped entries appear only inside the
            // HandleInvocationsFromAdViewer scope at the end.
            val singleton = vk.c_2.Singleton
            val factory = vk.c_2.Factory
            val scoped = vk.c_2.Scoped
            // Passed as the last argument of every vk.a_2 call in this method. Extra types are
            // attached afterwards through v4_2.H, v4_2.I or q4.a0_2.g, not through this argument.
            val noSecondaryTypes = vi.x_2.b

            // Every singleton block takes the same three steps. First, describe it with vk.a_2
            // (cl.a_2.a(), the class, the qualifier, the creator, the kind, the secondary types).
            // Second, wrap the description with q4.a0_2.t together with module. Third, pass the
            // wrapper to module.d only when module.b() is true. This Context singleton is
            // registered with a null qualifier.
            var single = q4.a0_2.t(vk.a_2(cl.a_2.a(), Context::class, null, fl.b_2(koinModule, 10), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // Although produced in the Context block, "main_dispatcher" becomes the qualifier of
            // the y_2 singleton on the next line, not of Context.
            var qualifier = q4.a0_2.g(Context::class.java, vk.d_2(module, single), "main_dispatcher")

            // Three y_2 singletons follow back to back, told apart only by qualifier:
            // "main_dispatcher", "default_dispatcher" and "io_dispatcher". Their creators are
            // fl.b_2 index 21, fl.f_2 index 2 and fl.f_2 index 5, so creator indexes do not follow
            // registration order.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), y_2::class, qualifier, fl.b_2(koinModule, 21), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(y_2::class.java, vk.d_2(module, single), "default_dispatcher")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), y_2::class, qualifier, fl.f_2(koinModule, 2), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(y_2::class.java, vk.d_2(module, single), "io_dispatcher")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), y_2::class, qualifier, fl.f_2(koinModule, 5), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // The last y_2 block ends in v4_2.H, which yields no name, so ISDKDispatchers below
            // gets a null qualifier. Inserting or removing a q4.a0_2.g step anywhere shifts every
            // following qualifier onto a different definition.
            v4_2.H(vk.d_2(module, single), y_2::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ISDKDispatchers::class, null, fl.f_2(koinModule, 6), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), ISDKDispatchers::class)

            // SDKMetricsSender itself is unqualified, but its step emits "init_scope". That starts
            // a chain of five c0_2 factories named "init_scope", "load_scope", "show_scope",
            // "transaction_scope" and "get_token_scope", followed by one f1_2 factory named
            // "public_job".
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), SDKMetricsSender::class, null, fl.f_2(koinModule, 7), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(SDKMetricsSender::class.java, vk.d_2(module, single), "init_scope")

            // Factory blocks differ from singleton blocks. xk.a_2 wraps the description without
            // receiving module, and module.c is called every time, with no module.b() check.
            // vk.d_2 still runs on the wrapper, and its result feeds q4.a0_2.g to name the next
            // factory.
            var factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), c0_2::class, qualifier, fl.f_2(koinModule, 8), factory, noSecondaryTypes))
            module.c(factoryInstance)
            qualifier = q4.a0_2.g(c0_2::class.java, vk.d_2(module, factoryInstance), "load_scope")

            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), c0_2::class, qualifier, fl.f_2(koinModule, 9), factory, noSecondaryTypes))
            module.c(factoryInstance)
            qualifier = q4.a0_2.g(c0_2::class.java, vk.d_2(module, factoryInstance), "show_scope")

            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), c0_2::class, qualifier, fl.f_2(koinModule, 10), factory, noSecondaryTypes))
            module.c(factoryInstance)
            qualifier = q4.a0_2.g(c0_2::class.java, vk.d_2(module, factoryInstance), "transaction_scope")

            // Creators switch from fl.f_2 to fl.b_2 starting again at 0. Across this method fl.b_2
            // takes each index 0 to 29 exactly once and fl.f_2 each index 0 to 10 exactly once.
            // Only the index ties a block to its creator, not the block's position.
            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), c0_2::class, qualifier, fl.b_2(koinModule, 0), factory, noSecondaryTypes))
            module.c(factoryInstance)
            qualifier = q4.a0_2.g(c0_2::class.java, vk.d_2(module, factoryInstance), "get_token_scope")

            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), c0_2::class, qualifier, fl.b_2(koinModule, 1), factory, noSecondaryTypes))
            module.c(factoryInstance)
            qualifier = q4.a0_2.g(c0_2::class.java, vk.d_2(module, factoryInstance), "public_job")

            // The only f1_2 definition, a factory named "public_job". Its step emits
            // "unityads-installinfo" for the first DataMigration below.
            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), f1_2::class, qualifier, fl.b_2(koinModule, 2), factory, noSecondaryTypes))
            module.c(factoryInstance)
            qualifier = q4.a0_2.g(f1_2::class.java, vk.d_2(module, factoryInstance), "unityads-installinfo")

            // Four DataMigration definitions exist in this method. They are named
            // "unityads-installinfo" here, then "supersonic_shared_preferen", then
            // "default-migration", and finally "glinfo" for FetchGLInfoDataMigration further down.
            // That last one is declared with its own class and attached to DataMigration through
            // v4_2.H, whereas these three are declared as DataMigration directly.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataMigration::class, qualifier, fl.b_2(koinModule, 3), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataMigration::class.java, vk.d_2(module, single), "supersonic_shared_preferen")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataMigration::class, qualifier, fl.b_2(koinModule, 4), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataMigration::class.java, vk.d_2(module, single), "default-migration")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataMigration::class, qualifier, fl.b_2(koinModule, 5), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // "gateway_cache.pb" names the DataStore on the next line (b_2 6). The same string is
            // emitted again by the f3_2 block further down, and there it names a
            // ByteStringDataSource.
            qualifier = q4.a0_2.g(DataMigration::class.java, vk.d_2(module, single), "gateway_cache.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataStore::class, qualifier, fl.b_2(koinModule, 6), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataStore::class.java, vk.d_2(module, single), "privacy.pb")

            // From here each file name is emitted twice in a row, so it names a pair. "privacy.pb"
            // names this DataStore (b_2 7) and the ByteStringDataSource after it (b_2 8).
            // "privacy_fsm.pb" names DataStore b_2 9 and ByteStringDataSource b_2 11. The same
            // pairing holds for native_configuration.pb, idfi.pb, auid.pb, glinfo.pb and
            // iap_transaction.pb.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataStore::class, qualifier, fl.b_2(koinModule, 7), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataStore::class.java, vk.d_2(module, single), "privacy.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ByteStringDataSource::class, qualifier, fl.b_2(koinModule, 8), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(ByteStringDataSource::class.java, vk.d_2(module, single), "privacy_fsm.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataStore::class, qualifier, fl.b_2(koinModule, 9), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataStore::class.java, vk.d_2(module, single), "privacy_fsm.pb")

            // fl.b_2 index 10 is skipped between b_2 9 and b_2 11 because that index created the
            // Context singleton at the top.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ByteStringDataSource::class, qualifier, fl.b_2(koinModule, 11), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(ByteStringDataSource::class.java, vk.d_2(module, single), "native_configuration.pb")

            // Traced: "native_configuration.pb" names this DataStore (b_2 12) and the
            // ByteStringDataSource after it (b_2 13). Its ByteStringDataSource step in turn emits
            // "idfi.pb".
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataStore::class, qualifier, fl.b_2(koinModule, 12), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataStore::class.java, vk.d_2(module, single), "native_configuration.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ByteStringDataSource::class, qualifier, fl.b_2(koinModule, 13), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(ByteStringDataSource::class.java, vk.d_2(module, single), "idfi.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataStore::class, qualifier, fl.b_2(koinModule, 14), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataStore::class.java, vk.d_2(module, single), "idfi.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ByteStringDataSource::class, qualifier, fl.b_2(koinModule, 15), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(ByteStringDataSource::class.java, vk.d_2(module, single), "auid.pb")

            // Traced: "auid.pb" names this DataStore (b_2 16) and the following
            // ByteStringDataSource (b_2 17). That ByteStringDataSource emits "glinfo.pb".
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataStore::class, qualifier, fl.b_2(koinModule, 16), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataStore::class.java, vk.d_2(module, single), "auid.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ByteStringDataSource::class, qualifier, fl.b_2(koinModule, 17), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(ByteStringDataSource::class.java, vk.d_2(module, single), "glinfo.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataStore::class, qualifier, fl.b_2(koinModule, 18), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataStore::class.java, vk.d_2(module, single), "glinfo.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ByteStringDataSource::class, qualifier, fl.b_2(koinModule, 19), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // "universal_request.pb" breaks the pairing. It is emitted once, so only the DataStore
            // on the next line carries it. The ByteStringDataSource just above is the "glinfo.pb"
            // one.
            qualifier = q4.a0_2.g(ByteStringDataSource::class.java, vk.d_2(module, single), "universal_request.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataStore::class, qualifier, fl.b_2(koinModule, 20), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataStore::class.java, vk.d_2(module, single), "iap_transaction.pb")

            // fl.b_2 index 21 is skipped between b_2 20 and b_2 22 because it created the
            // "main_dispatcher" y_2 at the top. "iap_transaction.pb" names this DataStore and the
            // ByteStringDataSource after it.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataStore::class, qualifier, fl.b_2(koinModule, 22), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(DataStore::class.java, vk.d_2(module, single), "iap_transaction.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ByteStringDataSource::class, qualifier, fl.b_2(koinModule, 23), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // "webview_config.pb" also names only a DataStore. That block then ends in v4_2.H on
            // DataStore and emits nothing, so AsyncTokenStorage starts with a null qualifier.
            qualifier = q4.a0_2.g(ByteStringDataSource::class.java, vk.d_2(module, single), "webview_config.pb")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DataStore::class, qualifier, fl.b_2(koinModule, 24), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), DataStore::class)

            // Registered under its own class and attached through v4_2.H to that same class.
            // InMemoryTokenStorage further down is a separate singleton.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AsyncTokenStorage::class, null, fl.b_2(koinModule, 25), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), AsyncTokenStorage::class)

            // VolumeChangeMonitor gets no secondary type. Its step only emits "PUBLIC" for the
            // JsonStorage singleton that follows (b_2 27).
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), VolumeChangeMonitor::class, null, fl.b_2(koinModule, 26), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(VolumeChangeMonitor::class.java, vk.d_2(module, single), "PUBLIC")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), JsonStorage::class, qualifier, fl.b_2(koinModule, 27), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // "PRIVATE" names the second JsonStorage (b_2 28). Two JsonStorage definitions exist
            // here, and these two strings are all that separates them.
            qualifier = q4.a0_2.g(JsonStorage::class.java, vk.d_2(module, single), "PRIVATE")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), JsonStorage::class, qualifier, fl.b_2(koinModule, 28), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // Ends the JsonStorage pair with v4_2.H instead of a name, so f3_2 below starts
            // unqualified.
            v4_2.H(vk.d_2(module, single), JsonStorage::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), f3_2::class, null, fl.b_2(koinModule, 29), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // The f3_2 step emits "gateway_cache.pb" a second time. Here it names a
            // ByteStringDataSource, whereas the earlier emission named a DataStore.
            qualifier = q4.a0_2.g(f3_2::class.java, vk.d_2(module, single), "gateway_cache.pb")

            // Last qualifier hand-off for a stretch. From here through HttpClient each block
            // passes null as qualifier and attaches one type through v4_2.H.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ByteStringDataSource::class, qualifier, fl.f_2(koinModule, 0), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), ByteStringDataSource::class)

            // MeasurementsService, TopicsService and HttpClient use fl.f_2 indexes 1, 3 and 4.
            // Index 2 went to the "default_dispatcher" y_2.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), MeasurementsService::class, null, fl.f_2(koinModule, 1), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MeasurementsService::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), TopicsService::class, null, fl.f_2(koinModule, 3), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), TopicsService::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), HttpClient::class, null, fl.f_2(koinModule, 4), singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), HttpClient::class)

            // Creators now come from fields of fl.e_2, fl.g_2, fl.h_2, fl.a_2, fl.c_2 and fl.d_2,
            // each field used once, instead of indexed calls that receive koinModule.
            // AlternativeFlowReader's vk.d_2 result is dropped, so it gets no secondary type and
            // emits no name.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AlternativeFlowReader::class, null, fl.e_2.r, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            // Declared as GameServerIdReader and attached through v4_2.H to MetadataReader.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GameServerIdReader::class, null, fl.e_2.s, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MetadataReader::class)

            // Through AndroidStorageManager, the pattern is an Android implementation class
            // registered with a null qualifier and attached through v4_2.H to one interface. For
            // example, AndroidAnalyticsDataSource is attached to AnalyticsDataSource.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidAnalyticsDataSource::class, null, fl.e_2.t, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), AnalyticsDataSource::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidDeveloperConsentDataSource::class, null, fl.e_2.u, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), DeveloperConsentDataSource::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidDynamicDeviceInfoDataSource::class, null, fl.e_2.v, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), DynamicDeviceInfoDataSource::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidLegacyUserConsentDataSource::class, null, fl.e_2.w, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), LegacyUserConsentDataSource::class)

            // v4_2.I takes an array where v4_2.H takes a single class. Here
            // AndroidLifecycleDataSource is attached to both LifecycleDataSource and
            // androidx.lifecycle.v_2.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidLifecycleDataSource::class, null, fl.e_2.x, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.I(vk.d_2(module, single), arrayOf<KClass<*>>(LifecycleDataSource::class, androidx.lifecycle.v_2::class))

            // The name is built directly with bl.b_2 because the lifecycle block ends in v4_2.I
            // and emits none. This "local" cache source and the "remote" one below are both
            // attached to CacheDataSource, and these two strings are the only difference between
            // them.
            qualifier = bl.b_2("local")
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidLocalCacheDataSource::class, qualifier, fl.e_2.y, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), CacheDataSource::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidMediationDataSource::class, null, fl.e_2.z, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MediationDataSource::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidPrivacyDeviceInfoDataSource::class, null, fl.e_2.A, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // AndroidPrivacyDeviceInfoDataSource is unqualified. Its step passes
            // PrivacyDeviceInfoDataSource::class.java and emits "remote" for
            // AndroidRemoteCacheDataSource.
            qualifier = q4.a0_2.g(PrivacyDeviceInfoDataSource::class.java, vk.d_2(module, single), "remote")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidRemoteCacheDataSource::class, qualifier, fl.e_2.B, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), CacheDataSource::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidStaticDeviceInfoDataSource::class, null, fl.e_2.C, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // AndroidStaticDeviceInfoDataSource emits "glinfo" with no .pb suffix. That name
            // belongs to FetchGLInfoDataMigration and is distinct from the "glinfo.pb" DataStore
            // and ByteStringDataSource above.
            qualifier = q4.a0_2.g(StaticDeviceInfoDataSource::class.java, vk.d_2(module, single), "glinfo")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), FetchGLInfoDataMigration::class, qualifier, fl.e_2.D, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), DataMigration::class)

            // UniversalRequestDataSource and WebviewConfigurationDataSource take no qualifier and
            // no secondary type. The vk.d_2 result is simply dropped.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), UniversalRequestDataSource::class, null, fl.e_2.E, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), WebviewConfigurationDataSource::class, null, fl.e_2.F, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            // The three Android managers are each attached to their interface: OmidManager,
            // SDKPropertiesManager and StorageManager.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidOmidManager::class, null, fl.e_2.G, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), OmidManager::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidSDKPropertiesManager::class, null, fl.e_2.H, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), SDKPropertiesManager::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidStorageManager::class, null, fl.e_2.I, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), StorageManager::class)

            // TransactionEventManager is registered only under its concrete class. The
            // repositories after it are Android classes attached to their interfaces.
            // OperativeEventRepository is the exception: like this block, it attaches nothing.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), TransactionEventManager::class, null, fl.g_2.f, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidAdRepository::class, null, fl.g_2.g, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), AdRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidCacheRepository::class, null, fl.g_2.h, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), CacheRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidCampaignRepository::class, null, fl.g_2.i, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), CampaignRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidDeveloperConsentRepository::class, null, fl.g_2.j, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), DeveloperConsentRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidDeviceInfoRepository::class, null, fl.g_2.k, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), DeviceInfoRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidDiagnosticEventRepository::class, null, fl.g_2.l, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), DiagnosticEventRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidLegacyUserConsentRepository::class, null, fl.g_2.m, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), LegacyUserConsentRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidMediationRepository::class, null, fl.g_2.n, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MediationRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidOpenMeasurementRepository::class, null, fl.g_2.o, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), OpenMeasurementRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidSessionRepository::class, null, fl.g_2.p, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), SessionRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidTransactionEventRepository::class, null, fl.g_2.q_2, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), TransactionEventRepository::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), OperativeEventRepository::class, null, fl.g_2.r, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            // Android* and Common* use-case implementations follow, each attached to one
            // interface, down to GetAndroidUniversalRequestSharedData. The only name emitted in
            // that run is "ad_req".
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidBoldExperimentHandler::class, null, fl.g_2.s, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), BoldExperimentHandler::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidExecuteAdViewerRequest::class, null, fl.g_2.t, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), ExecuteAdViewerRequest::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidGenerateByteStringId::class, null, fl.g_2.u, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetByteStringId::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidHandleOpenUrl::class, null, fl.g_2.v, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), HandleOpenUrl::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidRefresh::class, null, fl.g_2.w, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), Refresh::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidSendDiagnosticEvent::class, null, fl.g_2.x, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), SendDiagnosticEvent::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidSendWebViewClientErrorDiagnostics::class, null, fl.g_2.y, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), SendWebViewClientErrorDiagnostics::class)

            // AndroidShow is a singleton, while AndroidLoad further down is a factory. The two
            // therefore go through different registration paths: q4.a0_2.t with the module.b()
            // check here, module.c there.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidShow::class, null, fl.g_2.z, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), Show::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), CommonCacheFile::class, null, fl.g_2.A, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), CacheFile::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), CommonClearCache::class, null, fl.g_2.B, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), ClearCache::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), CommonGetAdObject::class, null, fl.g_2.C, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetAdObject::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), CommonGetHeaderBiddingToken::class, null, fl.g_2.D, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetHeaderBiddingToken::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), CommonGetInitializationState::class, null, fl.g_2.E, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetInitializationState::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), CommonGetIsFileCache::class, null, fl.g_2.F, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetIsFileCache::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), CommonSetInitializationState::class, null, fl.g_2.G, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // CommonSetInitializationState's step passes SetInitializationState and emits "ad_req"
            // for GetAdRequestPolicy. Four definitions in this method are paired with
            // GetRequestPolicy, distinguished only by "ad_req", "init_req", "op_event_req" and
            // "other_req".
            qualifier = q4.a0_2.g(SetInitializationState::class.java, vk.d_2(module, single), "ad_req")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAdRequestPolicy::class, qualifier, fl.g_2.H, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetRequestPolicy::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidAdDataRefreshRequest::class, null, fl.g_2.I, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetAdDataRefreshRequest::class)

            // Creator fields switch to fl.h_2 here, and then to fl.a_2 from
            // GetAndroidUniversalRequestSharedData on.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidAdPlayerConfigRequest::class, null, fl.h_2.f, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetAdPlayerConfigRequest::class)

            // GetAndroidAdPlayerContext attaches no interface and emits no name. The same holds
            // for GetCachedAsset and GetLatestWebViewConfiguration below.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidAdPlayerContext::class, null, fl.h_2.g, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidAdRequest::class, null, fl.h_2.h, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetAdRequest::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidClientInfo::class, null, fl.h_2.i, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetClientInfo::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidInitializationCompletedRequest::class, null, fl.h_2.j, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetInitializationCompletedRequest::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidInitializationRequest::class, null, fl.h_2.k, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetInitializationRequest::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidLimitedSessionToken::class, null, fl.h_2.l, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetLimitedSessionToken::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidOpenGLRendererInfo::class, null, fl.h_2.m, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetOpenGLRendererInfo::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidSharedDataTimestamps::class, null, fl.h_2.n, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetSharedDataTimestamps::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidUniversalRequestForPayLoad::class, null, fl.h_2.o, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetUniversalRequestForPayLoad::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidUniversalRequestSharedData::class, null, fl.a_2.f, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetUniversalRequestSharedData::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetCachedAsset::class, null, fl.a_2.g, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetCommonWebViewBridgeUseCase::class, null, fl.a_2.h, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // GetCommonWebViewBridgeUseCase passes GetWebViewBridgeUseCase and emits "init_req".
            // As with the other hand-offs, the name belongs to GetInitRequestPolicy on the next
            // line, not to the bridge use case.
            qualifier = q4.a0_2.g(GetWebViewBridgeUseCase::class.java, vk.d_2(module, single), "init_req")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetInitRequestPolicy::class, qualifier, fl.a_2.i, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetRequestPolicy::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetLatestWebViewConfiguration::class, null, fl.a_2.j, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            // Built directly because GetLatestWebViewConfiguration above emits no name.
            // GetOperativeEventRequestPolicy's own step then passes GetRequestPolicy and emits
            // "other_req" for GetOtherRequestPolicy.
            qualifier = bl.b_2("op_event_req")
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetOperativeEventRequestPolicy::class, qualifier, fl.a_2.k, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(GetRequestPolicy::class.java, vk.d_2(module, single), "other_req")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetOtherRequestPolicy::class, qualifier, fl.a_2.l, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetRequestPolicy::class)

            // GetPrivacyUpdateRequest and SendPrivacyUpdateRequest are both registered under their
            // own classes only.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetPrivacyUpdateRequest::class, null, fl.a_2.m, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            // The two gateway response handlers are attached to
            // HandleGatewayInitializationResponse and HandleGatewayUniversalResponse respectively.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), HandleAndroidGatewayInitializationResponse::class, null, fl.a_2.n, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), HandleGatewayInitializationResponse::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), HandleAndroidGatewayUniversalResponse::class, null, fl.a_2.o, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), HandleGatewayUniversalResponse::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeAndroidBoldSDK::class, null, fl.a_2.p, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), InitializeBoldSDK::class)

            // LegacyShowUseCase is a singleton, while LegacyLoadUseCase near the end is a factory.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), LegacyShowUseCase::class, null, fl.a_2.q_2, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), SendPrivacyUpdateRequest::class, null, fl.a_2.r, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), TriggerAndroidInitializationCompletedRequest::class, null, fl.a_2.s, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), TriggerInitializationCompletedRequest::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), TriggerInitializeListener::class, null, fl.a_2.t, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            // Through UniversalRequestEventSender, the event pieces are mostly registered under
            // their own classes. Only GetAndroidTransactionData, GetCommonTransactionRequest and
            // HandleGatewayAndroidEventResponse are attached to an interface.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DiagnosticEventObserver::class, null, fl.a_2.u, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), EventObservers::class, null, fl.a_2.v, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAndroidTransactionData::class, null, fl.a_2.w, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetTransactionData::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetCommonTransactionRequest::class, null, fl.a_2.x, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetTransactionRequest::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetDiagnosticEventBatchRequest::class, null, fl.a_2.y, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetDiagnosticEventRequest::class, null, fl.a_2.z, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetOperativeEventApi::class, null, fl.a_2.A, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetOperativeEventRequest::class, null, fl.a_2.B, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), HandleGatewayAndroidEventResponse::class, null, fl.a_2.C, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), HandleGatewayEventResponse::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), OperativeEventObserver::class, null, fl.a_2.D, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), TransactionEventObserver::class, null, fl.a_2.E, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), UniversalRequestEventSender::class, null, fl.a_2.F, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            // AndroidOmFinishSession and AndroidOmImpressionOccurred are attached to
            // OmFinishSession and OmImpressionOccurred.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidOmFinishSession::class, null, fl.a_2.G, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), OmFinishSession::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidOmImpressionOccurred::class, null, fl.a_2.H, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), OmImpressionOccurred::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), AndroidOmStartSession::class, null, fl.a_2.I, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), AndroidOmInteraction::class)

            // Creator fields switch to fl.c_2. CommonGetOmData and CommonIsOMActivated are
            // attached to GetOmData and IsOMActivated.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), CommonGetOmData::class, null, fl.c_2.f, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetOmData::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), CommonIsOMActivated::class, null, fl.c_2.g, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), IsOMActivated::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeOMAndroidSDK::class, null, fl.c_2.h, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // InitializeOMAndroidSDK passes InitializeOMSDK and emits "dev_consent_privacy_rules".
            // Both flattener use cases then end up paired with FlattenerRulesUseCase: the first,
            // named "dev_consent_privacy_rules", through q4.a0_2.g, and the second, named
            // "legacy_privacy_rules", through v4_2.H.
            qualifier = q4.a0_2.g(InitializeOMSDK::class.java, vk.d_2(module, single), "dev_consent_privacy_rules")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DeveloperConsentFlattenerRulesUseCase::class, qualifier, fl.c_2.i, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            qualifier = q4.a0_2.g(FlattenerRulesUseCase::class.java, vk.d_2(module, single), "legacy_privacy_rules")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), LegacyUserConsentFlattenerRulesUseCase::class, qualifier, fl.c_2.j, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), FlattenerRulesUseCase::class)

            // BackgroundWorker and DiagnosticEventRequestWorkModifier are registered under their
            // own classes with no qualifier.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), BackgroundWorker::class, null, fl.c_2.k, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), DiagnosticEventRequestWorkModifier::class, null, fl.c_2.l, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), CommonGatewayClient::class, null, fl.c_2.m, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // CommonGatewayClient passes GatewayClient and emits "sdk". That name qualifies
            // SDKErrorHandler, which is then attached to a0_2.
            qualifier = q4.a0_2.g(GatewayClient::class.java, vk.d_2(module, single), "sdk")

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), SDKErrorHandler::class, qualifier, fl.c_2.n, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), a0_2::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InMemoryTokenStorage::class, null, fl.c_2.o, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // InMemoryTokenStorage is attached to two types at once, TokenStorage and
            // IServiceComponent.
            v4_2.I(vk.d_2(module, single), arrayOf<KClass<*>>(TokenStorage::class, IServiceComponent::class))

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), VolumeChangeContentObserver::class, null, fl.c_2.p, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            // VolumeChangeContentObserver is attached to VolumeChange. This is separate from the
            // VolumeChangeMonitor singleton near the top.
            v4_2.H(vk.d_2(module, single), VolumeChange::class)

            // The initialization tasks are singletons attached to MetricTask.
            // InitializeStateConfigWithLoader is the exception and is attached to BaseTask.
            // InitializeStateNetworkError is registered later as a factory.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ConfigFileFromLocalStorage::class, null, fl.c_2.q_2, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MetricTask::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeSDK::class, null, fl.c_2.r, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MetricTask::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeStateComplete::class, null, fl.c_2.s, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MetricTask::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeStateConfig::class, null, fl.c_2.t, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MetricTask::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeStateConfigWithLoader::class, null, fl.c_2.u, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), BaseTask::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeStateCreate::class, null, fl.c_2.v, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MetricTask::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeStateError::class, null, fl.c_2.w, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MetricTask::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeStateLoadCache::class, null, fl.c_2.x, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MetricTask::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeStateLoadWeb::class, null, fl.c_2.y, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MetricTask::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), InitializeStateReset::class, null, fl.c_2.z, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), MetricTask::class)

            // StoreMonitor, StoreWebViewEventSender and StoreEventListenerFactory are registered
            // under their own classes. GatewayStoreExceptionHandler is attached to
            // StoreExceptionHandler.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), StoreMonitor::class, null, fl.c_2.A, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), StoreWebViewEventSender::class, null, fl.c_2.B, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GatewayStoreExceptionHandler::class, null, fl.c_2.C, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), StoreExceptionHandler::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), StoreEventListenerFactory::class, null, fl.c_2.D, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            // ConfigurationReader is the last singleton before the run of factories. Like the
            // store pieces, it attaches no interface.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), ConfigurationReader::class, null, fl.c_2.E, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            vk.d_2(module, single)

            // Factory again: AdPlayerScope is attached to both uk.a_2 and c0_2 with a null
            // qualifier. The five c0_2 factories near the top all carry scope names, so this is
            // the only unqualified c0_2 definition here.
            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), AdPlayerScope::class, null, fl.c_2.F, factory, noSecondaryTypes))
            module.c(factoryInstance)
            v4_2.I(vk.d_2(module, factoryInstance), arrayOf<KClass<*>>(uk.a_2::class, c0_2::class))

            // AndroidWebViewClient is attached to WebViewClientCompat. Like every factory block,
            // it goes to module.c without the module.b() check.
            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), AndroidWebViewClient::class, null, fl.c_2.G, factory, noSecondaryTypes))
            module.c(factoryInstance)
            v4_2.H(vk.d_2(module, factoryInstance), WebViewClientCompat::class)

            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), AndroidGetWebViewContainerUseCase::class, null, fl.c_2.H, factory, noSecondaryTypes))
            module.c(factoryInstance)
            v4_2.H(vk.d_2(module, factoryInstance), GetWebViewContainerUseCase::class)

            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), AndroidLoad::class, null, fl.c_2.I, factory, noSecondaryTypes))
            module.c(factoryInstance)
            v4_2.H(vk.d_2(module, factoryInstance), Load::class)

            // Creator fields switch to fl.d_2, indexes f to m, for the remaining factories and the
            // two asset loaders. The scoped block reuses other fl.d_2 fields.
            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), CommonAwaitInitialization::class, null, fl.d_2.f, factory, noSecondaryTypes))
            module.c(factoryInstance)
            v4_2.H(vk.d_2(module, factoryInstance), AwaitInitialization::class)

            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), CommonInitAwaitingGetHeaderBiddingToken::class, null, fl.d_2.g, factory, noSecondaryTypes))
            module.c(factoryInstance)
            v4_2.H(vk.d_2(module, factoryInstance), GetAsyncHeaderBiddingToken::class)

            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), HandleGatewayAndroidAdResponse::class, null, fl.d_2.h, factory, noSecondaryTypes))
            module.c(factoryInstance)
            v4_2.H(vk.d_2(module, factoryInstance), HandleGatewayAdResponse::class)

            // HandleInvocationsFromAdViewer is registered as a plain factory with no interface.
            // The same class is also the key of the scope built below.
            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), HandleInvocationsFromAdViewer::class, null, fl.d_2.i, factory, noSecondaryTypes))
            module.c(factoryInstance)
            vk.d_2(module, factoryInstance)

            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), LegacyLoadUseCase::class, null, fl.d_2.j, factory, noSecondaryTypes))
            module.c(factoryInstance)
            vk.d_2(module, factoryInstance)

            // InitializeStateNetworkError is a factory, unlike the other initialization states,
            // and is attached to both MetricTask and IConnectivityListener through v4_2.I.
            factoryInstance = xk.a_2(vk.a_2(cl.a_2.a(), InitializeStateNetworkError::class, null, fl.d_2.k, factory, noSecondaryTypes))
            module.c(factoryInstance)
            v4_2.I(vk.d_2(module, factoryInstance), arrayOf<KClass<*>>(MetricTask::class, IConnectivityListener::class))

            // Back to singletons for the two asset loaders. Each is attached through v4_2.H to the
            // same class it is declared with.
            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetAdAssetLoader::class, null, fl.d_2.l, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetAdAssetLoader::class)

            single = q4.a0_2.t(vk.a_2(cl.a_2.a(), GetWebViewCacheAssetLoader::class, null, fl.d_2.m, singleton, noSecondaryTypes), module)
            if (module.b()) module.d(single)
            v4_2.H(vk.d_2(module, single), GetWebViewCacheAssetLoader::class)

            // Functions exposed to the ad viewer live in a scope keyed by HandleInvocationsFromAdViewer.
            val typeQualifier = bl.c_2(HandleInvocationsFromAdViewer::class)
            // Definitions below are described with scopeDsl.h() in place of cl.a_2.a(). They are
            // wrapped with xk.d_2 and added through scopeDsl.g().c rather than module.c. None go
            // through q4.a0_2.t or the module.b() check.
            val scopeDsl = com.google.android.gms.internal.ads.y1_2(typeQualifier, module)
            // This is the first of 34 ExposedFunction definitions. All share one class, so the
            // qualifier string, a class path plus a method name, is the only thing that tells them
            // apart. As elsewhere, each later name is emitted by the block before it.
            qualifier = bl.b_2("com.unity3d.services.ads.api.AdViewer.getAdContext")

            // The creators of the scoped entries jump between fields: d_2.x here, d_2.I next, then
            // e_2.k to e_2.q_2, then back to d_2.n onward. Check each field against its name
            // rather than against the neighbouring block.
            var scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.x, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            // Traced: "DeviceInfo.getConnectionType" is emitted here and qualifies the next
            // definition, whose creator is fl.d_2.I.
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.DeviceInfo.getConnectionType")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.I, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.DeviceInfo.getDeviceVolume")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.k, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.DeviceInfo.getDeviceMaxVolume")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.l, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.DeviceInfo.getScreenHeight")

            // The device functions getDeviceVolume, getDeviceMaxVolume, getScreenHeight and
            // getScreenWidth use fl.e_2.k, l, m and n in that order.
            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.m, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.DeviceInfo.getScreenWidth")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.n, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.openUrl")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.o, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.sendOperativeEvent")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.p, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            // "Storage.write" names the definition created by fl.e_2.q_2. The remaining Storage
            // functions (read, delete, clear, getKeys, get and set) use fl.d_2.n through fl.d_2.s.
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.Storage.write")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.q_2, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.Storage.read")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.n, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.Storage.delete")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.o, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.Storage.clear")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.p, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.Storage.getKeys")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.q_2, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.Storage.get")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.r, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.core.api.Storage.set")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.s, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.getPrivacyFsm")

            // The six privacy functions are getPrivacyFsm, setPrivacyFsm, getPrivacyPayload,
            // setPrivacyPayload, getPrivacyAllowedPii and setPrivacyAllowedPii. They use fl.d_2.t,
            // u, v, w, y and z in that order.
            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.t, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.setPrivacyFsm")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.u, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.getPrivacyPayload")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.v, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.setPrivacyPayload")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.w, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.getPrivacyAllowedPii")

            // fl.d_2.x is skipped here because it created the getAdContext function at the top of
            // the scope.
            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.y, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.setPrivacyAllowedPii")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.z, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.getSessionToken")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.A, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.markCampaignStateAsShown")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.B, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.refreshAdData")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.C, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.updateTrackingToken")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.D, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.sendPrivacyUpdateRequest")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.E, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.sendDiagnosticEvent")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.F, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.incrementBannerImpressionCount")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.G, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.download")

            // "AdViewer.download" uses fl.d_2.H, the last fl.d_2 field in this scope. From
            // isFileCached on, creators switch to fl.e_2.f through fl.e_2.j.
            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.d_2.H, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.isFileCached")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.f, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.omidStartSession")

            // The four omid functions (omidStartSession, omidFinishSession, omidImpression and
            // omidGetData) use fl.e_2.g, h, i and j.
            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.g, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.omidFinishSession")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.h, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.omidImpression")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.i, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            qualifier = q4.a0_2.g(ExposedFunction::class.java, vk.d_2(scopeDsl.g(), scopedInstance), "com.unity3d.services.ads.api.AdViewer.omidGetData")

            scopedInstance = xk.d_2(vk.a_2(scopeDsl.h(), ExposedFunction::class, qualifier, fl.e_2.j, scoped, noSecondaryTypes))
            scopeDsl.g().c(scopedInstance)
            // The final block ends in v4_2.H on ExposedFunction instead of emitting another name,
            // so "omidGetData" is the last qualifier in the chain.
            v4_2.H(vk.d_2(scopeDsl.g(), scopedInstance), ExposedFunction::class)

            // Runs once, after all 34 scoped definitions have been added through scopeDsl. It adds
            // typeQualifier to the collection returned by module.a().
            module.a().add(typeQualifier)
        }
    }
}
