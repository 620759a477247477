package app.util

import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.popBackStack
import com.ramcosta.composedestinations.spec.Route

/** Pops the back stack down to [route], the route itself included; false when it is not on the stack. */
fun NavController.popRoute(route: Route): Boolean = popBackStack(route, inclusive = true)
