/*
 * Resumption state for a suspended emit on a FlowCollector: on resume it stores the result, flags
 * label, and calls emit again with a null value and itself.
 */
package app.texttoimage2;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectEmitContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final FlowCollector collector;

    public CollectEmitContinuation(FlowCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit leaves the low bits of label unchanged and only sets the flag.
        this.label |= Integer.MIN_VALUE;
        return collector.emit((Object) null, this);
    }
}
