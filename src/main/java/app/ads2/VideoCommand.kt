/*
 * Runs one numeric command against the ad bridge's listener. The constructor fixes the host and
 * command id, and invoking the object runs the matching branch once. Each branch casts
 * host.listener to NativeBridgeHandler, then acts through its controller's video methods or
 * component session, or sets the handler's mode and state numbers. A null listener or controller
 * makes most branches do nothing. Failed session casts inside the try blocks are logged or
 * swallowed instead of thrown.
 */
package app.ads2

import app.common.logException

/**
 * Implementing () -> Unit lets the command be passed wherever a no-argument function is expected;
 * invoke only forwards to execute.
 */
class VideoCommand(val host: NativeBridgeCommand, val commandId: Int) : () -> Unit {

    override fun invoke() {
        execute()
    }

    fun execute() {
        when (commandId) {
            PREPARE -> (host.listener as NativeBridgeHandler?)?.controller?.let {
                // Prepares and starts only when the state is DISPLAYED and no buffering is in
                // progress, so a PREPARE that arrives during buffering is dropped.
                if (it.state == PlayState.DISPLAYED && !it.isBuffering()) {
                    it.prepareVideo()
                    it.startVideo()
                }
            }

            RESUME -> (host.listener as NativeBridgeHandler?)?.controller?.let {
                val component = it.component
                // Resumes only while startCount is at most 1 and then increments it, so from a
                // count of 0 this branch resumes twice (0 to 1, then 1 to 2) and ignores every
                // later RESUME.
                if (component.session.startCount <= 1) {
                    it.resumeVideo()
                    component.session.startCount++
                }
            }

            PAUSE -> (host.listener as NativeBridgeHandler?)?.controller?.pauseVideo()

            PLAY -> (host.listener as NativeBridgeHandler?)?.controller?.let {
                // A session that is not a VideoProtocol fails this cast with ClassCastException,
                // which is logged instead of propagating.
                try {
                    (it.component.session as VideoProtocol).play()
                } catch (exc: Exception) {
                    logException("Invalid play video command: ", exc, "msg")
                }
            }

            STOP -> (host.listener as NativeBridgeHandler?)?.controller?.let {
                try {
                    val video = it.component.session as VideoProtocol
                    // The tracker is told about the pause before the player pauses; a null player
                    // skips only the second step.
                    video.tracker.onPause()
                    video.player?.pause()
                } catch (exc: Exception) {
                    logException("Invalid pause video command: ", exc, "msg")
                }
            }

            CLOSE -> (host.listener as NativeBridgeHandler?)?.controller?.let {
                try {
                    (it.component.session as VideoProtocol).close()
                } catch (exc: Exception) {
                    logException("Invalid close video command: ", exc, "msg")
                }
            }

            MUTE -> (host.listener as NativeBridgeHandler?)?.controller?.let {
                try {
                    val session = it.component.session
                    // Video sessions mute the player and report volume 0 to the tracker; other
                    // sessions store the volume and signal change 11.
                    if (session is VideoProtocol) {
                        session.player?.mute()
                        session.tracker.onVolumeChanged(0.0f)
                    } else {
                        session.volume = 0.0f
                        session.notifyChange(11)
                    }
                } catch (exc: Exception) {
                    // failures are ignored
                }
            }

            UNMUTE -> (host.listener as NativeBridgeHandler?)?.controller?.let {
                try {
                    val session = it.component.session
                    // Mirrors MUTE with volume 1.
                    if (session is VideoProtocol) {
                        session.player?.unmute()
                        session.tracker.onVolumeChanged(1.0f)
                    } else {
                        session.volume = 1.0f
                        session.notifyChange(11)
                    }
                } catch (exc: Exception) {
                    // failures are ignored
                }
            }

            BUFFER_START -> {
                // The listener cast sits inside the try here, so a listener of another type is
                // logged rather than thrown.
                try {
                    (host.listener as NativeBridgeHandler?)?.setState(4)
                } catch (exc: Exception) {
                    logException("Invalid bufer start command: ", exc, "msg")
                }
            }
            BUFFER_END -> {
                try {
                    (host.listener as NativeBridgeHandler?)?.setState(5)
                } catch (exc: Exception) {
                    logException("Invalid buffer end command: ", exc, "msg")
                }
            }
            BUFFER_ERROR -> {
                try {
                    (host.listener as NativeBridgeHandler?)?.setState(9)
                } catch (exc: Exception) {
                    logException("Invalid buffer end command: ", exc, "msg")
                }
            }
            // The container cast is outside any try, so a container that is not a ContainerView
            // throws from execute.
            REFRESH -> (host.listener as NativeBridgeHandler?)?.let { (it.container as ContainerView).refresh() }
            COMPLETE -> (host.listener as NativeBridgeHandler?)?.setState(10)

            // The custom view is hidden through the chrome client even when the listener is null.
            VIEW_VISIBLE -> {
                (host.webChromeClient as AdWebChromeClient?)?.onHideCustomView()
                (host.listener as NativeBridgeHandler?)?.apply {
                    setMode(2)
                    controller?.let {
                        val component = it.component
                        // Pause then resume is capped by resumeCount exactly as RESUME is capped
                        // by startCount.
                        if (component.session.resumeCount <= 1) {
                            it.pauseVideo()
                            it.resumeVideo()
                            component.session.resumeCount++
                        }
                    }
                }
            }

            VIEW_INVISIBLE -> (host.listener as NativeBridgeHandler?)?.apply {
                setState(2)
                setMode(3)
            }

            else -> (host.listener as NativeBridgeHandler?)?.apply {
                // Any id outside 0 to 14 reaches this default branch, setting mode 4 before state
                // 3.
                setMode(4)
                setState(3)
            }
        }
    }

    /**
     * The ids are private, so callers pass the raw integers 0 to 14.
     */
    companion object {
        private const val PREPARE = 0
        private const val PAUSE = 1
        private const val RESUME = 2
        private const val PLAY = 3
        private const val STOP = 4
        private const val CLOSE = 5
        private const val MUTE = 6
        private const val UNMUTE = 7
        private const val BUFFER_START = 8
        private const val BUFFER_END = 9
        private const val BUFFER_ERROR = 10
        private const val REFRESH = 11
        private const val COMPLETE = 12
        private const val VIEW_VISIBLE = 13
        private const val VIEW_INVISIBLE = 14
    }
}
