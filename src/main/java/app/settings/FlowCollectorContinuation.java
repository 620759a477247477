package app.settings;

import app.painter.p_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation of the collector's emit; stores the result and re-enters emit
public final class FlowCollectorContinuation extends ContinuationImpl {
    public final p_2 collector;
    public int label;
    public Object result;

    public FlowCollectorContinuation(p_2 collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the state in the lower bits before re-entering emit with
        // this same continuation.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
