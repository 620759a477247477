package app.imageresult

class SelectionChangeHandler(
   val offsetMapping: f2.z_2,
   val isFocused: Boolean,
   val selection: f2.i0_2,
   val textFieldState: g0.t0_2,
   val textLayoutState: TextFieldController
) : (Int, Int, Boolean) -> Boolean {
   override fun invoke(start: Int, end: Int, isFromSoftKeyboard: Boolean): Boolean {
      // Offsets from the soft keyboard are used as given; all others go through offsetMapping
      // first.
      var selectionStart: Int = if (!isFromSoftKeyboard) this.offsetMapping.e(start) else start
      var selectionEnd: Int = if (!isFromSoftKeyboard) this.offsetMapping.e(end) else end
      var changed: Boolean = false
      val current: Long = this.selection.b
      // Nothing happens unless focused and the range differs from the current selection, whose
      // start sits in the high 32 bits.
      if (this.isFocused && (selectionStart != (current shr 32).toInt() || selectionEnd != y1.d0_2.c(current))) {
         val min: Int = Math.min(selectionStart, selectionEnd)
         // A negative end hides the handles and leaves the value alone, so false is returned.
         if (min < 0) {
            this.textFieldState.p(false)
            this.textFieldState.n(HandleState.None)
         } else {
            val max: Int = Math.max(selectionStart, selectionEnd)
            val text = this.selection.a
            // An end past the text length is handled the same way.
            if (max > text.length) {
               this.textFieldState.p(false)
               this.textFieldState.n(HandleState.None)
            } else {
               // Only a non-empty range that did not come from the keyboard calls h(true).
               if (!isFromSoftKeyboard && selectionStart != selectionEnd) {
                  this.textFieldState.h(true)
               } else {
                  this.textFieldState.p(false)
                  this.textFieldState.n(HandleState.None)
               }

               this.textLayoutState.onValueChange.invoke(f2.i0_2(text, sk.b_2.C(selectionStart, selectionEnd), null))
               changed = true
            }
         }
      }

      return changed
   }
}
