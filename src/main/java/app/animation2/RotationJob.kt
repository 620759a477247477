/*
 * Sets position from randomOffset on drifter's size, waits the remaining wheel time plus sleep,
 * then marks flipped, turns rotationDegrees a random quarter turn either way and marks rotated.
 */
package app.animation2

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import kotlin.random.Random
import kotlinx.coroutines.delay

internal suspend fun rotationJob(
    drifter: () -> Any?,
    appRandom: Density,
    sleep: Long,
    position: MutableState<Offset>,
    wheelRemaining: MutableLongState,
    flipped: MutableState<Boolean>,
    rotationDegrees: MutableFloatState,
    rotated: MutableState<Boolean>,
) {
    // drifter must return an IntSize, or the cast throws ClassCastException.
    val tempPos = (drifter() as IntSize).randomOffset(appRandom)
    position.value = tempPos
    delay(wheelRemaining.longValue + sleep)
    flipped.value = true
    rotationDegrees.floatValue += if (Random.nextBoolean()) 90f else -90f
    rotated.value = true
}
