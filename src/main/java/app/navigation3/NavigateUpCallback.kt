package app.navigation3

import androidx.navigation.NavHostController
import app.callback.TextCallback

/** Navigates up whatever route is passed. */
class NavigateUpCallback(
    private val navController: NavHostController
) : TextCallback {
    override fun invoke(route: String) {
        // The target comes from the back stack alone, never from the route argument.
        navController.navigateUp()
    }
}
