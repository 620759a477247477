/*
 * Assembles Open Measurement session parts: media events for a native-owned session, a video
 * display configuration derived from an ad type, and the session context. Mode 2 takes the HTML
 * path, which gives no media events and a context carrying the web view. Any other mode gives a
 * native context with script content and verification assets. Invalid-argument failures are logged
 * through Logger2 and become null or an empty list, while failed state checks reach the caller.
 */
package app.ads2

import app.net.Partner
import app.notification.NotificationHelper
import app.video.AdSessionVideoConfig
import java.net.URL

internal object OpenMeasurementSessionBuilder {

    /**
     * Outside mode 2 the session must be native-owned, not yet started and without media events.
     * The new helper is stored on the session's webViewSession, so a second call fails the check
     * below with IllegalStateException.
     */
    fun createMediaEvents(mode: Int, session: OmAdSession): NotificationHelper? {
        if (mode == 2) return null

        check(session.context.owner == BridgeType.NATIVE) { "Cannot create MediaEvents for JavaScript AdSession" }
        check(!session.isStarted) { "AdSession is started" }

        JsonResponseReader.checkSession(session)
        val webView = session.webViewSession
        check(webView.mediaEvents == null) { "MediaEvents already exists for AdSession" }

        webView.mediaEvents = NotificationHelper(session, 11)
        return webView.mediaEvents
    }

    fun buildAdSessionVideoConfig(adType: Int): AdSessionVideoConfig? {
        return try {
            // 0 marks a missing type
            if (adType == 0) throw NullPointerException()
            // adType is a one-based index into VideoDisplayTypeMap.mapping. For example, if
            // mapping[adType - 1] holds 2, the result is HTML_DISPLAY with owner NONE, while 1 and
            // 5 both give NATIVE_DISPLAY with owner NATIVE.
            val displayType = when (VideoDisplayTypeMap.mapping[adType - 1]) {
                1 -> VideoDisplayType.NATIVE_DISPLAY
                2 -> VideoDisplayType.HTML_DISPLAY
                3 -> VideoDisplayType.VIDEO
                4 -> VideoDisplayType.AUDIO
                5 -> VideoDisplayType.NATIVE_DISPLAY
                else -> throw NoWhenBranchMatchedException()
            }
            if (adType == 0) throw NullPointerException()
            val owner = when (VideoDisplayTypeMap.mapping[adType - 1]) {
                1, 3, 4, 5 -> BridgeType.NATIVE
                2 -> BridgeType.NONE
                else -> throw NoWhenBranchMatchedException()
            }
            AdSessionVideoConfig.create(displayType, owner)
        } catch (e: IllegalArgumentException) {
            Logger2.e("buildAdSessionVideoConfig error: $e")
            null
        }
    }

    fun buildVerificationResources(
        context: List<AdAsset>,
        verificationResources: List<VerificationResourceData>,
        hasVerificationResources: Boolean
    ): ArrayList<AdAsset> {
        val resources = ArrayList<AdAsset>()

        if (hasVerificationResources) {
            // All or nothing: if any entry fails a check, the outer catch logs it and no
            // verification asset is added.
            val resourceAds: List<AdAsset> = try {
                verificationResources.map { ad ->
                    var resourceUrl: URL? = null
                    try {
                        resourceUrl = URL(ad.url)
                    } catch (e: Exception) {
                        Logger2.e("buildVerificationResources invalid url: $e")
                    }
                    val vendorKey = ad.vendorKey
                    val params = ad.verificationParameters
                    JsonResponseReader.requireNotEmpty(vendorKey, "VendorKey is null or empty")
                    JsonResponseReader.requireNotNull(
                        resourceUrl,
                        "ResourceURL is null"
                    )
                    JsonResponseReader.requireNotEmpty(params, "VerificationParameters is null or empty")
                    val item = AdAsset(vendorKey, resourceUrl, params)
                    item
                }
            } catch (e: Exception) {
                Logger2.e("buildVerificationResources error: $e")
                emptyList()
            }

            resources.addAll(resourceAds)

        }
        // Verification assets come first, followed by the caller's assets; without the flag only
        // the caller's assets are returned.
        resources.addAll(context)
        return resources
    }

    fun buildContext(
        partner: Partner,
        mode: Int,
        webView: WebViewContainer?,
        scriptContent: String,
        context: List<AdAsset>,
        verificationResources: List<VerificationResourceData>,
        hasVerificationResources: Boolean
    ): AdSessionContext? {
        return if (mode == 2) {
            try {
                JsonResponseReader.requireNotNull(partner, "Partner is null")
                AdSessionContext(partner, webView, null, null, AdSessionContextType.HTML)
            } catch (e: IllegalArgumentException) {
                Logger2.e("buildHtmlContext error: $e")
                null
            }
        } else {
            try {
                // Verification assets are built before the partner and script checks, and their
                // own failures are already absorbed, so only those checks can lead to null here.
                val assets = buildVerificationResources(
                    context,
                    verificationResources,
                    hasVerificationResources
                )
                JsonResponseReader.requireNotNull(partner, "Partner is null")
                JsonResponseReader.requireNotNull(
                    scriptContent,
                    "OM SDK JS script content is null"
                )
                AdSessionContext(partner, null, scriptContent, assets, AdSessionContextType.NATIVE)
            } catch (e: IllegalArgumentException) {
                Logger2.e("buildNativeContext error: $e")
                null
            }
        }
    }
}
