package effects

import androidx.compose.runtime.DisposableEffectResult

/** Result of a DisposableEffect keyed on [owner]; the effect registers nothing, so disposing has nothing to undo. */
class DisposeAction(private val owner: Any, val kind: Int) : DisposableEffectResult {
    override fun dispose() = Unit
}
