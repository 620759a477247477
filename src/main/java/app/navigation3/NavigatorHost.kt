package app.navigation3

import androidx.navigation.NavController

/** Gives a screen's effect handler the nav controller to navigate with. */
class NavigatorHost(val navController: NavController)
