package app.main

/** Navigation icon of the top bar. */
enum class Screen {
    /** Opens the drawer. */
    MENU,

    /** Goes back. */
    BACK,
}
