/*
 * Supplies Koin definition factories for the ads layer. Each AdsDefinitions instance carries a
 * numeric kind. Invoking it with a Koin scope resolves that kind's dependencies from the scope and
 * returns the object they build. Kinds 0 to 11 wrap use cases and repositories into exposed
 * functions, and kinds 12 and up construct data sources, readers and managers. Registration code
 * passes the shared instances held in the companion, and every dependency a branch asks for must
 * be resolvable from the given scope when the factory runs.
 */
package app.ads.di

import android.content.Context

import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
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
import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.AndroidOmidManager
import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.AndroidStorageManager
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.exposure.getDeviceMaxVolume
import com.unity3d.ads.core.domain.exposure.getDeviceVolume
import com.unity3d.ads.core.domain.exposure.getScreenHeight
import com.unity3d.ads.core.domain.exposure.getScreenWidth
import com.unity3d.ads.core.domain.exposure.isFileCached
import com.unity3d.ads.core.domain.exposure.omFinishSession
import com.unity3d.ads.core.domain.exposure.omGetData
import com.unity3d.ads.core.domain.exposure.omImpression
import com.unity3d.ads.core.domain.exposure.omStartSession
import com.unity3d.ads.core.domain.exposure.openUrl
import com.unity3d.ads.core.domain.exposure.sendOperativeEvent
import com.unity3d.ads.core.domain.exposure.writeStorage
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * The kind is fixed at construction and alone decides what invoke returns; the arity of 2 matches
 * the scope and parameters pair Koin passes to a definition.
 */
class AdsDefinitions(
    @JvmField val kind: Int
) : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    /**
     * Any kind outside 0 to 28, including 29 and negative values, falls to the else branch and
     * yields an AndroidStorageManager. Constructor branches build a new object on every call, so
     * any sharing of instances depends on how the definition is registered.
     */
    override operator fun invoke(koinScope: Scope, parametersHolder: ParametersHolder): Any =
        when (kind) {
            // Scoped exposed functions
            0 -> isFileCached(koinScope.get<GetIsFileCache>())
            // Kinds 1, 2, 3 and 10 also pull an AdObject, so they resolve only in a scope where an
            // AdObject definition is reachable.
            1 -> omStartSession(koinScope.get<AndroidOmStartSession>(), koinScope.get<AdObject>())
            2 -> omFinishSession(koinScope.get<OmFinishSession>(), koinScope.get<AdObject>())
            3 -> omImpression(koinScope.get<OmImpressionOccurred>(), koinScope.get<AdObject>())
            4 -> omGetData(koinScope.get<GetOmData>())
            // Kinds 5 through 8 all read from the same DeviceInfoRepository, differing only in
            // which exposed function wraps it.
            5 -> getDeviceVolume(koinScope.get<DeviceInfoRepository>())
            6 -> getDeviceMaxVolume(koinScope.get<DeviceInfoRepository>())
            7 -> getScreenHeight(koinScope.get<DeviceInfoRepository>())
            8 -> getScreenWidth(koinScope.get<DeviceInfoRepository>())
            9 -> openUrl(koinScope.get<HandleOpenUrl>())
            10 -> sendOperativeEvent(koinScope.get<GetOperativeEventApi>(), koinScope.get<AdObject>())
            // writeStorage is the only exposed function here built without any dependency from the
            // scope.
            11 -> writeStorage()
            // Single declarations
            12 -> AlternativeFlowReader(
                koinScope.get<ConfigurationReader>(),
                koinScope.get<SessionRepository>()
            )

            // The PUBLIC qualifier picks one of at least two JsonStorage definitions; kind 17 asks
            // for PRIVATE, so changing the qualifier changes which store is read.
            13 -> GameServerIdReader(
                koinScope.get<JsonStorage>(named("PUBLIC"))
            )

            14 -> AndroidAnalyticsDataSource()
            // Developer consent and legacy consent (kind 17) each take their own named
            // FlattenerRulesUseCase and a different JsonStorage, PUBLIC here and PRIVATE there.
            15 -> AndroidDeveloperConsentDataSource(
                koinScope.get<FlattenerRulesUseCase>(named("dev_consent_privacy_rules")),
                koinScope.get<JsonStorage>(named("PUBLIC"))
            )

            16 -> AndroidDynamicDeviceInfoDataSource(
                koinScope.get<Context>(),
                koinScope.get<LifecycleDataSource>()
            )

            17 -> AndroidLegacyUserConsentDataSource(
                koinScope.get<FlattenerRulesUseCase>(named("legacy_privacy_rules")),
                koinScope.get<JsonStorage>(named("PRIVATE"))
            )

            18 -> AndroidLifecycleDataSource()
            19 -> AndroidLocalCacheDataSource()
            20 -> AndroidMediationDataSource(
                koinScope.get<JsonStorage>(named("PUBLIC"))
            )

            21 -> AndroidPrivacyDeviceInfoDataSource(
                koinScope.get<Context>()
            )

            22 -> AndroidRemoteCacheDataSource(
                koinScope.get<HttpClient>()
            )

            // The three ByteStringDataSource dependencies share one type and are told apart only
            // by qualifier, in the order idfi.pb, auid.pb, glinfo.pb; swapping these lines would
            // still compile but hand the constructor the wrong stores.
            23 -> AndroidStaticDeviceInfoDataSource(
                koinScope.get<Context>(),
                koinScope.get<ByteStringDataSource>(named("idfi.pb")),
                koinScope.get<ByteStringDataSource>(named("auid.pb")),
                koinScope.get<ByteStringDataSource>(named("glinfo.pb")),
                koinScope.get<AnalyticsDataSource>()
            )

            24 -> FetchGLInfoDataMigration(
                koinScope.get<GetOpenGLRendererInfo>()
            )

            // get has no explicit type argument here, so the type comes from the constructor
            // parameter and is paired with the universal_request.pb qualifier; kind 26 does the
            // same with webview_config.pb.
            25 -> UniversalRequestDataSource(
                koinScope.get(named("universal_request.pb"))
            )

            26 -> WebviewConfigurationDataSource(
                koinScope.get(named("webview_config.pb"))
            )

            // Kinds 14, 18, 19, 27, 28 and the else branch need nothing from the scope.
            27 -> AndroidOmidManager()
            28 -> AndroidSDKPropertiesManager()
            else -> AndroidStorageManager()
        }

    /**
     * The companion holds one factory per kind from 0 to 29, and kind 29 is served by the else
     * branch. Adding a kind therefore needs a when branch placed before else as well as a field
     * here.
     */
    companion object {
        @JvmField val isFileCached = AdsDefinitions(kind = 0)
        @JvmField val omStartSession = AdsDefinitions(kind = 1)
        @JvmField val omFinishSession = AdsDefinitions(kind = 2)
        @JvmField val omImpression = AdsDefinitions(kind = 3)
        @JvmField val omGetData = AdsDefinitions(kind = 4)
        @JvmField val deviceVolume = AdsDefinitions(kind = 5)
        @JvmField val deviceMaxVolume = AdsDefinitions(kind = 6)
        @JvmField val screenHeight = AdsDefinitions(kind = 7)
        @JvmField val screenWidth = AdsDefinitions(kind = 8)
        @JvmField val openUrl = AdsDefinitions(kind = 9)
        @JvmField val sendOperativeEvent = AdsDefinitions(kind = 10)
        @JvmField val writeStorage = AdsDefinitions(kind = 11)
        @JvmField val alternativeFlowReader = AdsDefinitions(kind = 12)
        @JvmField val gameServerIdReader = AdsDefinitions(kind = 13)
        @JvmField val analyticsDataSource = AdsDefinitions(kind = 14)
        @JvmField val developerConsentDataSource = AdsDefinitions(kind = 15)
        @JvmField val dynamicDeviceInfoDataSource = AdsDefinitions(kind = 16)
        @JvmField val legacyUserConsentDataSource = AdsDefinitions(kind = 17)
        @JvmField val lifecycleDataSource = AdsDefinitions(kind = 18)
        @JvmField val localCacheDataSource = AdsDefinitions(kind = 19)
        @JvmField val mediationDataSource = AdsDefinitions(kind = 20)
        @JvmField val privacyDeviceInfoDataSource = AdsDefinitions(kind = 21)
        @JvmField val remoteCacheDataSource = AdsDefinitions(kind = 22)
        @JvmField val staticDeviceInfoDataSource = AdsDefinitions(kind = 23)
        @JvmField val glInfoDataMigration = AdsDefinitions(kind = 24)
        @JvmField val universalRequestDataSource = AdsDefinitions(kind = 25)
        @JvmField val webviewConfigurationDataSource = AdsDefinitions(kind = 26)
        @JvmField val omidManager = AdsDefinitions(kind = 27)
        @JvmField val sdkPropertiesManager = AdsDefinitions(kind = 28)
        @JvmField val storageManager = AdsDefinitions(kind = 29)
    }
}
