package ui.drawer

import com.ramcosta.composedestinations.spec.Direction

/** The drawer's home: the text-to-image screen, where the drawer routes go back to. */
object DrawerDestination : Direction {
    override val route: String = "text_to_image_route"
}
