/*
 * Runs an Open Measurement session for one video ad: createSession builds a configuration,
 * context, OmAdSession, ad events and media events and keeps them in an OmTrackingSession, and the
 * on* methods turn player callbacks into media events on that session. Every callback first reads
 * the session field once into a local, so a missing session means nothing is published.
 * startSession has to run before playback callbacks, and onVideoStarted resets the quartile flags
 * that keep each quartile to one event per playback. Each playback callback catches its own
 * exceptions. release only tears down the view observer holder and leaves the session alone.
 */
package app.ads2

import events.OmEvents
import kotlin.jvm.internal.q
import omid.OmidState
import org.json.JSONObject

// OM session tracker for video ads
class VideoOmTracker(
    val openMeasurementManager: OpenMeasurementManager,
    val openMeasurementSessionBuilder: OpenMeasurementSessionBuilder,
) {
    /**
     * Null until a createSession call builds a bundle; every createSession clears and replaces it.
     */
    var session: OmTrackingSession? = null
    /**
     * Within this class, only release reads or changes this holder: it cancels the holder's job,
     * detaches its listener, clears its references and then drops it.
     */
    var observerHolder: ViewObserverHolder? = null

    /**
     * An exception from openMeasurementManager.prepare() leaves any previous session in place,
     * while a later one finds that session already cleared; neither reaches the caller.
     */
    fun startSession(mtype: Int, creativeType: CreativeType, videoAssetUrls: List<String>) {
        try {
            createSession(mtype, creativeType, videoAssetUrls)
        } catch (e: Exception) {
            // session errors are not reported
        }
    }

    fun onVideoStarted(durationSec: Float, volume: Float) {
        val tracker = session
        if (tracker != null) {
            // Resetting these flags lets a replay on the same session publish each quartile again;
            // completeSent is left as it is.
            tracker.firstQuartileSent = false
            tracker.midpointSent = false
            tracker.thirdQuartileSent = false
            try {

                // signal gets a description of the event, and its result receives the call only
                // when it is not null.
                val ads = tracker.signal("signalMediaStart duration: $durationSec and volume $volume")
                ads?.start(durationSec, volume)

            } catch (e: Exception) {
                q.T(ReferenceTag.TAG, "Error: $e")
            }
        } else q.N(OmMessages.TAG, "onImpressionNotifyVideoStarted missing om tracker")
    }

    fun onVideoResumed() {
        val tracker = session
        if (tracker != null) {
            try {
                val ads = tracker.signal("signalMediaResume")
                if (ads != null) {
                    // The cast assumes the media events wrap an OmAdSession; a failed cast or a
                    // refused precondition goes to the catch, and nothing is published.
                    OmPreconditions.checkMediaEventAllowed(ads.adSession as OmAdSession)
                    (ads.adSession as OmAdSession).statePublisher.publishMediaEvent("resume", null)
                }
            } catch (e: Exception) {
                q.T(ReferenceTag.TAG, "Error: $e")
            }
        } else q.N(OmMessages.TAG, "onImpressionNotifyVideoResumed missing om tracker")
    }

    fun onVideoPaused() {
        val tracker = session
        if (tracker != null) {
            try {
                val ads = tracker.signal("signalMediaPause")
                if (ads != null) {
                    OmPreconditions.checkMediaEventAllowed(ads.adSession as OmAdSession)
                    (ads.adSession as OmAdSession).statePublisher.publishMediaEvent("pause", null)
                }
            } catch (e: Exception) {
                q.T(ReferenceTag.TAG, "Error: $e")
            }
        } else q.N(OmMessages.TAG, "onImpressionNotifyVideoPaused missing om tracker")
    }

    /**
     * Only 1, 2 and 3 map to firstQuartile, midpoint and thirdQuartile; values such as 0 or 4 do
     * nothing. For example, calling with 2 twice publishes midpoint once, because midpointSent is
     * true on the second call.
     */
    fun onQuartileReached(quartile: Int) {
        val tracker = session
        if (tracker != null) {
            try {
                when (quartile) {
                    1 -> if (!tracker.firstQuartileSent) {
                        val result = tracker.signal("signalMediaFirstQuartile")
                        if (result != null) {
                            OmPreconditions.checkMediaEventAllowed(result.adSession as OmAdSession)
                            (result.adSession as OmAdSession).statePublisher.publishMediaEvent("firstQuartile", null)
                        }
                        // The flag is set even when signal returned null, so that quartile is not
                        // tried again; if publishing throws, the flag stays false and a later call
                        // retries.
                        tracker.firstQuartileSent = true
                    }

                    2 ->

                        if (!tracker.midpointSent) {
                            val result = tracker.signal("signalMediaMidpoint")
                            if (result != null) {
                                OmPreconditions.checkMediaEventAllowed(result.adSession as OmAdSession)
                                (result.adSession as OmAdSession).statePublisher.publishMediaEvent("midpoint", null)
                            }
                            tracker.midpointSent = true
                        }

                    3 -> if (!tracker.thirdQuartileSent) {
                        val result = tracker.signal("signalMediaThirdQuartile")
                        if (result != null) {
                            OmPreconditions.checkMediaEventAllowed(result.adSession as OmAdSession)
                            (result.adSession as OmAdSession).statePublisher.publishMediaEvent("thirdQuartile", null)
                        }
                        tracker.thirdQuartileSent = true
                    }
                }
            } catch (e: Exception) {
                // quartile errors are not reported
            }
        }
    }

    fun onVideoComplete() {
        val tracker = session
        if (tracker != null) {
            try {
                val result = tracker.signal("signalMediaComplete")
                if (result != null) {
                    OmPreconditions.checkMediaEventAllowed(result.adSession as OmAdSession)
                    (result.adSession as OmAdSession).statePublisher.publishMediaEvent("complete", null)
                }
                // Set even when signal returned null, but not when publishing throws.
                tracker.completeSent = true
            } catch (e: Exception) {
                q.T(ReferenceTag.TAG, "Error: $e")
            }
        } else q.N(OmMessages.TAG, "onImpressionNotifyVideoComplete missing om tracker")
    }

    fun onPlayerStateChanged(playerState: PlayerState) {
        val tracker = session
        if (tracker != null) {
            try {
                val result = tracker.signal("signalMediaStateChange state: ${playerState.name}")
                if (result != null) {
                    OmPreconditions.checkMediaEventAllowed(result.adSession as OmAdSession)
                    // Unlike the other published events, which pass a null payload, this one sends
                    // the state under the key "state".
                    val json = JSONObject()
                    OmJson.put(json, "state", playerState)
                    (result.adSession as OmAdSession).statePublisher.publishMediaEvent("playerStateChange", json)
                }
            } catch (e: Exception) {
                // state change errors are not reported
            }
        }
    }

    fun onVolumeChanged(volume: Float) {
        val tracker = session
        if (tracker != null) {
            try {
                val result = tracker.signal("signalMediaVolumeChange volume: $volume")
                // Volume goes through the media events' own volumeChange call instead of
                // publishMediaEvent.
                result?.volumeChange(volume)
            } catch (e: Exception) {
                q.T(ReferenceTag.TAG, "Error: $e")
            }
        } else q.N(OmMessages.TAG, "onImpressionNotifyVolumeChanged missing om tracker")
    }

    fun onBufferingChanged(isBuffering: Boolean) {
        val tracker = session
        if (tracker != null) {
            // Each branch has its own try: true publishes bufferStart through the state publisher,
            // false calls end() on the media events.
            if (isBuffering) try {
                val result = tracker.signal("signalMediaBufferStart")
                if (result != null) {
                    OmPreconditions.checkMediaEventAllowed(result.adSession as OmAdSession)
                    (result.adSession as OmAdSession).statePublisher.publishMediaEvent("bufferStart", null)
                }
            } catch (e: Exception) {
                q.T(ReferenceTag.TAG, "Error: $e")
            }
            else try {
                val result = tracker.signal("signalMediaBufferFinish")
                result?.end()
            } catch (e: Exception) {
                q.T(ReferenceTag.TAG, "Error: $e")
            }
        } else q.N(OmMessages.TAG, "onImpressionNotifyVideoBuffer missing om tracker")
    }

    /**
     * No exception handling here, and calling it with no holder only sets the field to null again.
     */
    fun release() {
        val holder = observerHolder
        if (holder != null) {
            holder.job?.cancel(null)
            holder.job = null
            val observer = holder.observerRef.get()
            // The listener is removed only from an observer that is still reachable and alive; the
            // reference is cleared either way.
            if (observer != null && observer.isAlive) {
                observer.removeOnPreDrawListener(holder.preDrawListener)
            }
            holder.observerRef.clear()
            holder.target = null
        }
        observerHolder = null
    }

    fun createSession(mtype: Int, creativeType: CreativeType, videoAssetUrls: List<String>) {
        // Runs before the old session is cleared, so a failure here keeps that session.
        openMeasurementManager.prepare()

        // Clearing and nulling first means a failed build below leaves no session rather than the
        // previous one.
        session?.clear()
        session = null

        val partner = OpenMeasurementManager.partner()
        val servicePackage = openMeasurementManager.partnerName()

        // With no current request or settings, URL exclusion defaults to false and the parameter
        // list to empty.
        val contextUrlsExclude = openMeasurementManager.currentRequest.get()?.settings?.flag ?: false

        val contextParams = openMeasurementManager.currentRequest.get()?.settings?.list ?: emptyList()

        val bundle = try {
            val configuration = openMeasurementSessionBuilder.createConfiguration(mtype)
            val context = openMeasurementSessionBuilder.createContext(partner, mtype, creativeType, servicePackage, videoAssetUrls, contextParams, contextUrlsExclude)
            // Checked after the configuration and context are built; the exception is caught below
            // and yields a null bundle.
            if (!OmidState.instance.active) {
                throw IllegalStateException("Method called before OM SDK activation")
            }
            OmPreconditions.checkNotNull(configuration, "AdSessionConfiguration is null")
            OmPreconditions.checkNotNull(context, "AdSessionContext is null")
            val adSession = OmAdSession(configuration, context)
            adSession.registerAdView(creativeType)
            // A new OmAdSession should have no ad events; if it does, creation fails instead of
            // overwriting them.
            if (adSession.statePublisher.adEvents != null) {
                throw IllegalStateException("AdEvents already exists for AdSession")
            }
            OmPreconditions.checkAdEventsAllowed(adSession)
            val adEvents = OmEvents(adSession, 12)
            adSession.statePublisher.adEvents = adEvents
            val mediaEvents = openMeasurementSessionBuilder.createMediaEvents(mtype, adSession)
            // The media events kept here are what signal and the playback callbacks later publish
            // through.
            OmSessionBundle(adSession, adEvents, mediaEvents)
        } catch (e: Exception) {
            // a failed creation leaves the tracker without a session
            null
        }

        if (bundle != null) {
            // The enabled value is read once here; a later change in isEnabled() does not affect
            // this session.
            session = OmTrackingSession(bundle, openMeasurementManager.isEnabled())
        }

        val tracker = session
        if (tracker != null) {
            val created = tracker.bundle
            val enabled = tracker.enabled
            // start the session and its events only when tracking is enabled; failures are ignored
            if (enabled) {
                try {
                    created.adSession?.start()
                } catch (e: Exception) {
                }
            }
            // The separate try means that a failed start still attempts loaded.
            if (enabled) {
                try {
                    created.adEvents?.loaded()
                } catch (e: Exception) {
                }
            }
        }
    }

}
