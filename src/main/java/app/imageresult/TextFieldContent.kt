/*
 * Composable lambda that ignores its changed argument and calls rj.d0_2.f with the stored values
 * and the given composer, passing changedFlags with bit 1 set through cb.x_2.y0.
 */
package app.imageresult

import h0.g5_2

class TextFieldContent(
   val text: String,
   val style: x0.p_2,
   val value: y1.f0_2,
   val onValueChange: (Any?) -> Any?,
   val minLines: Int,
   val enabled: Boolean,
   val maxLines: Int,
   val imeActionIndex: Int,
   val colors: g5_2,
   val changedFlags: Int,
   val changedFlagsExtra: Int
) : (l0.l_2, Int) -> Unit {
   override fun invoke(composer: l0.l_2, changed: Int) {
      rj.d0_2.f(this.text, this.style, this.value, this.onValueChange, this.minLines, this.enabled, this.maxLines, this.imeActionIndex, this.colors, composer, cb.x_2.y0(this.changedFlags or 1), this.changedFlagsExtra)
   }
}
