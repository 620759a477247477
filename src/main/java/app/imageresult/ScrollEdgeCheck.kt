@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.imageresult

import androidx.compose.foundation.text.TextFieldScrollerPosition as ScrollerPosition

// Mode 0 tells whether the scroller can move back; any other mode whether it can move forward.
internal class ScrollEdgeCheck(val scrollState: ScrollerPosition, val mode: Int) : () -> Boolean {
   override fun invoke(): Boolean {
      return when (mode) {
         // Offset 0 is the start edge, so only a positive offset can move back.
         0 -> scrollState.offset > 0.0F
         else -> scrollState.offset < scrollState.maximum
      }
   }
}
