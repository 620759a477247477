/*
 * A shared no-argument action whose kind decides what owner and extra are and what runs. Kind 0
 * handles a text field tap and returns true. Other kinds go through runEffect and return Unit,
 * covering a sheet check, a registry key call, a navigation call, status and navigation bar
 * styling, and a plain callback invocation.
 */
package app.imageresult

import android.os.Build
import android.view.Window

import androidx.compose.ui.platform.d3_2

class WindowEffectRunner(val owner: Any?, val extra: Any?, val isEnabled: Boolean, val kind: Int) : () -> Any {

   /**
    * Lets callers pass isEnabled first; it only reorders the arguments into the primary
    * constructor.
    */
   constructor(isEnabled: Boolean, owner: Any?, extra: Any?, kind: Int) : this(owner, extra, isEnabled, kind)

   override fun invoke(): Any {
      when (kind) {
         0 -> {
            val state = owner as TextFieldController
            val focusRequester = extra as b1.m_2
            // When TextFieldSemantics passes readOnly as isEnabled, the keyboard is requested only
            // for a focused field that is not read-only.
            val showKeyboard = !isEnabled
            if (!state.hasFocus) {
               focusRequester.a()
            } else if (showKeyboard) {
               val keyboardController: d3_2? = state.keyboardController
               if (keyboardController != null) {
                  val inputService = (keyboardController as androidx.compose.ui.platform.c2_2).a
                  // The ShowKeyboard request is sent only while inputService.b.get() returns
                  // non-null.
                  if (inputService.b.get() != null) {
                     (inputService.a as f2.m0_2).a(f2.k0_2.ShowKeyboard)
                  }
               }
            }
            return true
         }
         else -> {
            runEffect()
            return Unit
         }
      }
   }

   fun runEffect() {
      when (kind) {
         1 -> if (isEnabled) {
            val sheetState = owner as h0.t1_2
            // Only when enabled and d.invoke(Closed) returns true is s0 called with extra and a
            // new f1_2 for the sheet.
            if (sheetState.a.d.invoke(h0.u1_2.Closed) as Boolean) {
               md.a_2.s0(extra as rj.c0_2, null, 0, h0.f1_2(sheetState, null), 3)
            }
         }
         2 -> if (isEnabled) {
            val registry = owner as f4.f_2
            val key = extra as String
            registry.a.d(key)
         }
         // Kinds 3 and 4 run whatever isEnabled is; kind 4 uses it as the flag for both bars.
         3 -> (owner as u3.q).e(extra as u3.m_2)
         4 -> {
            val controller = owner as ic.a_2
            val colors = extra as v6.a_2
            val statusColor: Long = colors.a
            val transform = ic.b_2.b
            val insetsController = controller.c
            if (insetsController != null) {
               (insetsController.c as a.b_2).s(isEnabled)
            }

            val window: Window? = controller.b
            if (window != null) {
               // Colors are transformed only when light content is wanted but the controller does not report it.
               window.setStatusBarColor(androidx.compose.ui.graphics.a_2.x(
                  if (isEnabled && !(insetsController != null && (insetsController.c as a.b_2).m()))
                     (transform.invoke(d1.z_2(statusColor)) as d1.z_2).a
                  else statusColor
               ))
            }

            if (insetsController != null) {
               (insetsController.c as a.b_2).r(isEnabled)
            }

            // setNavigationBarContrastEnforced exists only from API 29, so older devices skip it.
            if (Build.VERSION.SDK_INT >= 29 && window != null) {
               window.setNavigationBarContrastEnforced(true)
            }

            if (window != null) {
               val navigationColor: Long = colors.b
               window.setNavigationBarColor(androidx.compose.ui.graphics.a_2.x(
                  if (isEnabled && !(insetsController != null && (insetsController.c as a.b_2).l()))
                     (transform.invoke(d1.z_2(navigationColor)) as d1.z_2).a
                  else navigationColor
               ))
            }
         }
         else -> if (isEnabled) {
            (owner as (Any?) -> Any?).invoke(null)
         } else {
            (owner as (Any?) -> Any?).invoke(extra as ea.e_2)
         }
      }
   }
}
