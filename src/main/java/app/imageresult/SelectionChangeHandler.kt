/*
 * Applies a requested selection range to a focused text field. Offsets that do not come from the
 * soft keyboard are first mapped from transformed to original positions. Requests made while
 * unfocused, or that match the current selection, are ignored. A valid range goes through
 * onValueChange as a new TextFieldValue and the call returns true; an out-of-range one only leaves
 * selection mode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.imageresult

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

internal class SelectionChangeHandler(
   val offsetMapping: OffsetMapping,
   val isFocused: Boolean,
   val selection: TextFieldValue,
   val textFieldState: TextFieldSelectionManager,
   val textLayoutState: LegacyTextFieldState
) : (Int, Int, Boolean) -> Boolean {
   override fun invoke(start: Int, end: Int, isFromSoftKeyboard: Boolean): Boolean {
      var selectionStart: Int = if (!isFromSoftKeyboard) this.offsetMapping.transformedToOriginal(start) else start
      var selectionEnd: Int = if (!isFromSoftKeyboard) this.offsetMapping.transformedToOriginal(end) else end
      var changed: Boolean = false
      val current: TextRange = this.selection.selection
      if (this.isFocused && (selectionStart != current.start || selectionEnd != current.end)) {
         val min: Int = Math.min(selectionStart, selectionEnd)
         if (min < 0) {
            this.textFieldState.exitSelectionMode()
         } else {
            val max: Int = Math.max(selectionStart, selectionEnd)
            val text = this.selection.annotatedString
            // With 5 characters, a request of 2 to 7 gives max 7, so selection mode is left and
            // false is returned.
            if (max > text.length) {
               this.textFieldState.exitSelectionMode()
            } else {
               // A collapsed range such as 3 to 3, or any soft keyboard request, still updates the
               // value but leaves selection mode.
               if (!isFromSoftKeyboard && selectionStart != selectionEnd) {
                  this.textFieldState.enterSelectionMode(true)
               } else {
                  this.textFieldState.exitSelectionMode()
               }

               this.textLayoutState.onValueChange.invoke(TextFieldValue(text, TextRange(selectionStart, selectionEnd), null))
               changed = true
            }
         }
      }

      return changed
   }
}
