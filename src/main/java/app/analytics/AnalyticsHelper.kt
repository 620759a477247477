package app.analytics

/**
 * Gives the styles-and-prompt panel the state of the running generation jobs through
 * [repositoryHolder] (an [AnalyticsHelperImpl]).
 */
class AnalyticsHelper(
    val repositoryHolder: AnalyticsHelperImpl,
)
