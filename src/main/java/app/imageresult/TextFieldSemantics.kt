/*
 * Fills a semantics configuration for a text field: the text and selection properties first, then
 * handlers for setting, inserting and selecting text, the IME action, click, long click, copy, cut
 * and paste. Which actions get registered depends on isFocused, readOnly and the selection read
 * from value.b.
 */
package app.imageresult

class TextFieldSemantics(
   val layoutResult: f2.p0_2,
   val value: f2.i0_2,
   val isFocused: Boolean,
   val offsetMapping: f2.r_2,
   val readOnly: Boolean,
   val textLayoutState: TextFieldController,
   val textFieldState: f2.z_2,
   val textFieldStateCopy: g0.t0_2,
   val clipboard: b1.m_2
) : (w1.x_2) -> Unit {
   override fun invoke(semantics: w1.x_2) {
      val text = this.layoutResult.a
      w1.s_2.y.a(semantics, text)
      w1.s_2.z.a(semantics, y1.d0_2(this.value.b))
      if (!this.isFocused) {
         (semantics as w1.m_2).e(w1.s_2.j, Unit)
      }

      w1.u_2.c(semantics, TextLayoutLookup(this.textLayoutState, 2))
      val setText = SetTextHandler(this.readOnly, this.isFocused, this.textLayoutState, semantics)
      val config = semantics as w1.m_2
      config.e(w1.l_2.h, w1.a_2(null, setText))
      val insertText = InsertTextHandler(this.readOnly, this.isFocused, this.textLayoutState, semantics, this.value)
      config.e(w1.l_2.l, w1.a_2(null, insertText))
      val selectionChange = SelectionChangeHandler(this.textFieldState, this.isFocused, this.value, this.textFieldStateCopy, this.textLayoutState)
      config.e(w1.l_2.g, w1.a_2(null, selectionChange))
      val imeAction: Int = this.offsetMapping.e
      val imeHandler = t.r0_2(4, this.textLayoutState, this.offsetMapping)
      config.e(w1.s_2.A, f2.p_2(imeAction))
      config.e(w1.l_2.m, w1.a_2(null, imeHandler))
      // WindowEffectRunner kind 0 gets readOnly as isEnabled, so when focused it asks for the
      // keyboard only for editable fields; when unfocused it calls a() on clipboard.
      val click = WindowEffectRunner(this.textLayoutState, this.clipboard, this.readOnly, 0)
      config.e(w1.l_2.b, w1.a_2(null, click))
      val longClick = ClipboardAction(this.textFieldStateCopy, 1)
      config.e(w1.l_2.c, w1.a_2(null, longClick))
      // Copy is added only when y1.d0_2.b reports false for the selection; cut also needs focus
      // and an editable field.
      if (!y1.d0_2.b(this.value.b)) {
         val copy = ClipboardAction(this.textFieldStateCopy, 2)
         config.e(w1.l_2.n, w1.a_2(null, copy))
         if (this.isFocused && !this.readOnly) {
            val cut = ClipboardAction(this.textFieldStateCopy, 3)
            config.e(w1.l_2.o, w1.a_2(null, cut))
         }
      }

      // Paste depends only on focus and editability, not on the selection.
      if (this.isFocused && !this.readOnly) {
         val paste = ClipboardAction(this.textFieldStateCopy, 0)
         config.e(w1.l_2.p, w1.a_2(null, paste))
      }
   }
}
