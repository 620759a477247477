package app.compose.ui

import kotlin.jvm.internal.Lambda

import androidx.compose.foundation.ScrollState

/**
 * Reads the scroll value or its maximum (variants 0 and 1), or whether scrolling backward or
 * forward is possible (variants 2 and 3).
 */
class ScrollStateProbe(@JvmField val state: ScrollState, @JvmField val variant: Int) : Lambda<Any?>(0), () -> Any? {
    /**
     * At value 0, variant 2 returns false. At a value equal to d.f(), the other variant returns
     * false.
     */
    fun canScroll(): Boolean = when (variant) {
        2 -> state.value > 0
        else -> state.value < state.maxValue
    }

    override fun invoke(): Any? = when (variant) {
        0 -> scrollValue()
        1 -> scrollValue()
        2 -> canScroll()
        else -> canScroll()
    }

    /**
     * Variant 0 reports the current value, and the other variant reports the maximum from d.f().
     */
    fun scrollValue(): Float = when (variant) {
        0 -> state.value.toFloat()
        else -> state.maxValue.toFloat()
    }
}
