package app.imageresult

class ListStateAccessor(val state: l0.h1_2<Any?>, val kind: Int) : () -> Any? {
   override fun invoke(): Any? {
      return when (kind) {
         // Kind 0 reads the list; any other kind stores true and returns Unit.
         0 -> state.value as List<*>?
         else -> {
            m6.i_2.a
            state.value = true
            Unit
         }
      }
   }
}
