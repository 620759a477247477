package app.analytics

import apikeys.ApiKeyStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * [imageWorker] is true while at least one generation or upscale job of the coordinator runs and
 * false when none does (the panel hides the prompt while jobs run).
 */
class AnalyticsHelperImpl(
    coordinator: ApiKeyStore,
) {
    val imageWorker: Flow<Boolean?> = coordinator.imageWorker.map { it.isNotEmpty() }.distinctUntilChanged()
}
