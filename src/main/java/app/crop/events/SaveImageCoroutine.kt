package app.crop.events

import app.callback.TextCallback
import handlers.EmitHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

// Collects the flow, handing every emitted value on together with both captured targets.
suspend fun <T> CropSettleCollector(
    flow: Flow<T>,
    onBitmapCropped: TextCallback,
    onEmit: EmitHandler
) {
    // collectLatest cancels an unfinished handler call as soon as a newer value arrives.
    flow.collectLatest { value ->
        onEmit.handle(value, onBitmapCropped)
    }
}
