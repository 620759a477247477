package com.lanvivan.artiflow

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerFactory
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import kotlinx.coroutines.CancellationException

/**
 * Cancels infinite frame loops in the compositions of windows attached after [install], as Compose's
 * ui-test does. A Popup (e.g. a DropdownMenu) polls its anchor's place on screen every frame
 * (withInfiniteAnimationFrameNanos); under Robolectric's paused looper that loop keeps idleFor from
 * ever returning. Install before the activity is built; [uninstall] afterwards.
 */
@OptIn(InternalComposeUiApi::class, ExperimentalComposeUiApi::class)
object NoInfiniteAnimations {
    private val policy = object : InfiniteAnimationPolicy {
        override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R =
            throw CancellationException("infinite animations are off in tests")
    }

    private var previous: WindowRecomposerFactory? = null

    fun install() {
        previous = WindowRecomposerPolicy.getAndSetFactory { view -> view.createLifecycleAwareWindowRecomposer(policy) }
    }

    fun uninstall() {
        previous?.let { WindowRecomposerPolicy.setFactory(it) }
        previous = null
    }
}
