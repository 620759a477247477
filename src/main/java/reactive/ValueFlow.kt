package reactive

import kotlinx.coroutines.flow.Flow

/** The event flow of a screen's view model, as its screen collects it (textinfo.TextInfoCollector). */
typealias ValueFlow = Flow<Any>
