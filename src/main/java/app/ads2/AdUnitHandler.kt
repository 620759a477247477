package app.ads2

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

/**
 * [AdUnitManager] that also keeps the UI handler and the SDK config reference.
 */
class AdUnitHandler(
    adUnitLoader: AdUnitLoader,
    adUnitRenderer: AdUnitRenderer,
    val uiHandler: Handler,
    val sdkConfig: AtomicReference<*>,
    backgroundExecutor: ScheduledExecutorService,
    adApiCallbackSender: AdApiCallbackSender,
    session: Session,
    base64Wrapper: Base64Wrapper,
    eventTracker: EventTracker
) : AdUnitManager(
    adUnitLoader,
    adUnitRenderer,
    sdkConfig,
    backgroundExecutor,
    adApiCallbackSender,
    session,
    base64Wrapper,
    eventTracker,
    DefaultAdUnitFactory.INSTANCE
) {
    /**
     * Does nothing in this handler.
     */
    override fun processData(data: String) {}
}
