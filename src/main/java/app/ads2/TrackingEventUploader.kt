/*
 * Bundles the network service, the tracking event cache, the event tracker and the EventFilter
 * object.
 */
package app.ads2

class TrackingEventUploader(
    val networkService: NetworkService,
    val trackingEventCache: TrackingEventCache,
    eventTracker: EventTracker
) {
    val eventTracker: FailureReporterSink = eventTracker
    val filter: Function1<*, *> = EventFilter
}
