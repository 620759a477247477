/*
 * A callback whose kind picks what to do with its argument: kinds 0, 1 and 3 write a list, a
 * copied Configuration or a layout size into stateHolder and return Unit, while kind 2 returns the
 * stored Offset rounded.
 */
package app.imageresult

import android.content.res.Configuration
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.toSize
import kotlin.math.roundToInt

class StateUpdater(val stateHolder: MutableState<Any?>, val kind: Int) : (Any?) -> Any {
   override fun invoke(it: Any?): Any {
      when (kind) {
         0 -> {
            stateHolder.value = it as List<*>?
            return Unit
         }
         1 -> {
            val configuration = it as Configuration
            // Stores a copy, so later changes to the passed Configuration do not alter the held
            // value.
            val copy = Configuration(configuration)
            stateHolder.value = copy
            return Unit
         }
         2 -> {
            // This kind ignores its argument; both packed components pass through roundToInt before
            // being repacked.
            val offset: Offset = stateHolder.value as Offset
            // Offset(1.5, -2.5) becomes IntOffset(2, -2), since roundToInt rounds halves upward.
            val rounded: IntOffset = IntOffset(offset.x.roundToInt(), offset.y.roundToInt())
            return rounded
         }
         else -> {
            val coordinates = it as LayoutCoordinates
            val size = coordinates.size.toSize()
            stateHolder.value = size
            return Unit
         }
      }
   }
}
