package app.textinfo

/** Text-info screen event: leave the screen (go back). */
object TextInfoEvent
