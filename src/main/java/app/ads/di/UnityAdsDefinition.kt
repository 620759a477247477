/*
 * Supplies the construction recipes that a Koin container runs to build the ads use cases and the
 * functions the ad viewer can call. Each property is a Definition lambda that does nothing until
 * Koin invokes it. At that point every get call is resolved against the scope doing the invoking.
 * The use cases are wired mostly from shared repositories such as SessionRepository and
 * AdRepository. Many of the exposed functions also pull per-ad values such as AdObject. Nothing
 * here registers the definitions; they take effect only once they are passed to a module
 * declaration.
 */
package app.ads.di

import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.adplayer.provideGetAdCacheAssetLoader
import com.unity3d.ads.adplayer.provideGetWebViewCacheAssetLoader
import com.unity3d.ads.core.data.model.AdData
import com.unity3d.ads.core.data.model.AdDataRefreshToken
import com.unity3d.ads.core.data.model.AdObject
import com.unity3d.ads.core.data.model.ImpressionConfig
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.exposure.clearStorage
import com.unity3d.ads.core.domain.exposure.deleteStorage
import com.unity3d.ads.core.domain.exposure.download
import com.unity3d.ads.core.domain.exposure.getAdContext
import com.unity3d.ads.core.domain.exposure.getAllowedPii
import com.unity3d.ads.core.domain.exposure.getConnectionType
import com.unity3d.ads.core.domain.exposure.getKeysStorage
import com.unity3d.ads.core.domain.exposure.getPrivacy
import com.unity3d.ads.core.domain.exposure.getPrivacyFsm
import com.unity3d.ads.core.domain.exposure.getSessionToken
import com.unity3d.ads.core.domain.exposure.getStorage
import com.unity3d.ads.core.domain.exposure.incrementBannerImpressionCount
import com.unity3d.ads.core.domain.exposure.markCampaignStateShown
import com.unity3d.ads.core.domain.exposure.readStorage
import com.unity3d.ads.core.domain.exposure.refreshAdData
import com.unity3d.ads.core.domain.exposure.sendDiagnosticEvent
import com.unity3d.ads.core.domain.exposure.sendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.exposure.setAllowedPii
import com.unity3d.ads.core.domain.exposure.setPrivacy
import com.unity3d.ads.core.domain.exposure.setPrivacyFsm
import com.unity3d.ads.core.domain.exposure.setStorage
import com.unity3d.ads.core.domain.exposure.updateTrackingToken
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import android.content.Context
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

// Koin definitions (factory, single and scoped) for the ads use cases and the ad viewer's exposed functions.
object UnityAdsDefinition {
    /**
     * The fourteen arguments are positional, so their order must match the
     * HandleGatewayAndroidAdResponse constructor. The named("default_dispatcher") qualifier
     * selects one of the qualified CoroutineDispatcher bindings. If any requested type has no
     * binding, Koin throws when this lambda runs, not when the object is loaded.
     */
    val handleGatewayAdResponseFactory : Definition<HandleGatewayAndroidAdResponse> = {
        HandleGatewayAndroidAdResponse(
            get<AdRepository>(),
            get<AndroidGetWebViewContainerUseCase>(),
            get<GetWebViewBridgeUseCase>(),
            get<CoroutineDispatcher>(named("default_dispatcher")),
            get<DeviceInfoRepository>(),
            get<HandleInvocationsFromAdViewer>(),
            get<SessionRepository>(),
            get<CampaignRepository>(),
            get<ExecuteAdViewerRequest>(),
            get<SendDiagnosticEvent>(),
            get<GetOperativeEventApi>(),
            get<GetLatestWebViewConfiguration>(),
            get<AdPlayerScope>(),
            get<OpenMeasurementRepository>()
        )
    }

    /**
     * Takes no dependencies, so running it makes no container lookups. The same type is requested
     * by handleGatewayAdResponseFactory, so the lifetime chosen at registration decides whether
     * the gateway handler gets its own instance or a shared one.
     */
    val handleInvocationsFromAdViewerFactory : Definition<HandleInvocationsFromAdViewer> = {
        HandleInvocationsFromAdViewer()
    }

    /**
     * This use case gets the "main_dispatcher" qualifier where the gateway handler gets
     * "default_dispatcher", so swapping the names moves its work to the other dispatcher. It
     * receives whatever the container binds to AwaitInitialization.
     * commonAwaitInitializationFactory returns the concrete CommonAwaitInitialization type.
     */
    val legacyLoadUseCaseFactory : Definition<LegacyLoadUseCase> = {
        LegacyLoadUseCase(
            get<CoroutineDispatcher>(named("main_dispatcher")),
            get<Load>(),
            get<SendDiagnosticEvent>(),
            get<GetInitializationState>(),
            get<AwaitInitialization>(),
            get<SessionRepository>(),
            get<AdRepository>(),
        )
    }

    /**
     * Needs only the SDK dispatcher set, which it fetches by its ISDKDispatchers interface.
     */
    val initializeStateNetworkErrorFactory : Definition<InitializeStateNetworkError> = {
        InitializeStateNetworkError(
            get<ISDKDispatchers>(),
        )
    }
    /**
     * Built from SessionRepository alone. Its result type is the concrete class, so lookups by
     * AwaitInitialization reach it only if it is also bound under that interface.
     */
    val commonAwaitInitializationFactory : Definition<CommonAwaitInitialization>  = {
        CommonAwaitInitialization(
            get<SessionRepository>()
        )
    }

    /**
     * Shares GetInitializationState, AwaitInitialization and SendDiagnosticEvent with
     * LegacyLoadUseCase, but wraps GetHeaderBiddingToken instead of Load.
     */
    val commonInitAwaitingHeaderBiddingTokenFactory : Definition<CommonInitAwaitingGetHeaderBiddingToken> = {
        CommonInitAwaitingGetHeaderBiddingToken(
            get<GetHeaderBiddingToken>(),
            get<SendDiagnosticEvent>(),
            get<GetInitializationState>(),
            get<AwaitInitialization>(),
        )
    }

    /**
     * Declared as Definition<Any>, so nothing here ties the returned loader to a specific type. An
     * Android Context must already be bound when it runs.
     */
    val getAdCacheAssetLoaderFactory : Definition<Any>  = {
        provideGetAdCacheAssetLoader(get<Context>())
    }

    /**
     * Same shape as the ad cache loader above; only the provider called differs.
     */
    val getWebViewCacheAssetLoaderFactory : Definition<Any> = {
        provideGetWebViewCacheAssetLoader(get<Context>())
    }

    /**
     * The storage functions take no arguments and read nothing from the container. This and every
     * later definition return the same ExposedFunction type, so Koin can tell them apart only by
     * the qualifier each one is registered under.
     */
    val readStorageFactory: Definition<ExposedFunction> = {
        readStorage()
    }

    val deleteStorageFactory: Definition<ExposedFunction> = {
        deleteStorage()
    }

    val clearStorageFactory: Definition<ExposedFunction> = {
        clearStorage()
    }

    val getKeysStorageFactory: Definition<ExposedFunction> = {
        getKeysStorage()
    }

    val getStorageFactory: Definition<ExposedFunction> = {
        getStorage()
    }

    val setStorageFactory: Definition<ExposedFunction> = {
        setStorage()
    }

    /**
     * All four privacy functions receive SessionRepository, so privacy reads and writes go through
     * whichever repository instance the running scope resolves.
     */
    val getPrivacyFsmFactory: Definition<ExposedFunction> = {
        getPrivacyFsm(get<SessionRepository>())
    }

    val setPrivacyFsmFactory: Definition<ExposedFunction> = {
        setPrivacyFsm(get<SessionRepository>())
    }

    val getPrivacyFactory: Definition<ExposedFunction> = {
        getPrivacy(get<SessionRepository>())
    }

    val setPrivacyFactory: Definition<ExposedFunction> = {
        setPrivacy(get<SessionRepository>())
    }

    /**
     * Resolves AdData, ImpressionConfig, AdDataRefreshToken and AdObject as well as the context
     * getter, so it can run only in a scope where those per-ad values are bound. Anywhere else,
     * Koin fails to resolve them.
     */
    val getAdContextFactory: Definition<ExposedFunction> = {
        getAdContext(
            get<GetAndroidAdPlayerContext>(),
            get<AdData>(),
            get<ImpressionConfig>(),
            get<AdDataRefreshToken>(),
            get<IsOMActivated>(),
            get<AdObject>()
        )
    }

    /**
     * The PII getter and setter both go through DeviceInfoRepository, not SessionRepository.
     */
    val getAllowedPiiFactory: Definition<ExposedFunction> = {
        getAllowedPii(get<DeviceInfoRepository>())
    }

    val setAllowedPiiFactory: Definition<ExposedFunction> = {
        setAllowedPii(get<DeviceInfoRepository>())
    }

    /**
     * Reads the token through the same SessionRepository type that the privacy functions use.
     */
    val getSessionTokenFactory: Definition<ExposedFunction> = {
        getSessionToken(get<SessionRepository>())
    }

    /**
     * Pairs CampaignRepository with the AdObject of the scope it runs in, so it is bound to one
     * ad.
     */
    val markCampaignStateShownFactory: Definition<ExposedFunction> = {
        markCampaignStateShown(
            get<CampaignRepository>(),
            get<AdObject>()
        )
    }

    /**
     * Combines the Refresh use case with the scope's AdObject.
     */
    val refreshAdDataFactory: Definition<ExposedFunction> = {
        refreshAdData(
            get<Refresh>(),
            get<AdObject>()
        )
    }

    /**
     * Its only dependency is the scope's AdObject.
     */
    val updateTrackingTokenFactory: Definition<ExposedFunction> = {
        updateTrackingToken(get<AdObject>())
    }

    /**
     * Wraps the SendPrivacyUpdateRequest use case and needs no per-ad value.
     */
    val sendPrivacyUpdateRequestFactory: Definition<ExposedFunction> = {
        sendPrivacyUpdateRequest(get<SendPrivacyUpdateRequest>())
    }

    /**
     * Receives the same SendDiagnosticEvent type that the use cases above take, plus the scope's
     * AdObject.
     */
    val sendDiagnosticEventFactory: Definition<ExposedFunction> = {
        sendDiagnosticEvent(
            get<SendDiagnosticEvent>(),
            get<AdObject>()
        )
    }

    /**
     * Another SessionRepository consumer with no per-ad binding.
     */
    val incrementBannerImpressionCountFactory: Definition<ExposedFunction> = {
        incrementBannerImpressionCount(get<SessionRepository>())
    }

    /**
     * CacheFile does the caching, and AdObject ties each download to the ad of the running scope.
     */
    val downloadFactory: Definition<ExposedFunction> = {
        download(get<CacheFile>(), get<AdObject>())
    }

    /**
     * Needs no per-ad binding, unlike download; it only reads from DeviceInfoRepository.
     */
    val getConnectionTypeFactory: Definition<ExposedFunction> = {
        getConnectionType(get<DeviceInfoRepository>())
    }
}
