/*
 * Kind 0 returns the state as a list; other kinds store true and return Unit.
 */
package app.imageresult

class ListStateAccessor(val state: androidx.compose.runtime.MutableState<Any?>, val kind: Int) : () -> Any? {
   override fun invoke(): Any? {
      return when (kind) {
         0 -> state.value as List<*>?
         else -> {
            Unit
            state.value = true
            Unit
         }
      }
   }
}
