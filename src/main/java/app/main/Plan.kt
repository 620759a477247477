package app.main

/** Action icon of the top bar. */
enum class Plan {
    /** The PRO (premium) button. */
    PRO,

    /** The accept (check) button of crop and retouch. */
    ACCEPT,

    /** No action. */
    NONE,
}
