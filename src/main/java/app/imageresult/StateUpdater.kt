package app.imageresult

import android.content.res.Configuration

class StateUpdater(val stateHolder: l0.h1_2<Any?>, val kind: Int) : (Any?) -> Any {
   override fun invoke(it: Any?): Any {
      when (kind) {
         0 -> {
            // A null argument clears the held list.
            stateHolder.value = it as List<*>?
            return Unit
         }
         1 -> {
            val configuration = it as Configuration
            // A copy is held, so later changes to the passed Configuration do not reach the state.
            val copy = Configuration(configuration)
            androidx.compose.ui.platform.g1_2.a
            stateHolder.value = copy
            return Unit
         }
         2 -> {
            m6.i_2.a
            // This kind ignores its argument; both packed components pass through fj.b_2.a1 before
            // being repacked.
            val offset: Long = (stateHolder.value as c1.e_2).a
            val rounded: Long = cb.x_2.d(fj.b_2.a1(c1.e_2.d(offset)), fj.b_2.a1(c1.e_2.e(offset)))
            return l2.n_2(rounded)
         }
         else -> {
            val coordinates = it as q1.u_2
            val size = db.a_2.k1(coordinates.v())
            stateHolder.value = c1.k_2(size)
            return Unit
         }
      }
   }
}
