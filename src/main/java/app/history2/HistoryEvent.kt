package app.history2

/** What the history view model tells its screen: GoBack, GoToPremScreen. */
abstract class HistoryEvent
