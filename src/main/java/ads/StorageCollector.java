/*
 * Continuation state for a suspended FlowCollector.emit call on the stored collector. On resume it
 * saves the incoming result and calls emit again with itself as the continuation, so emit can tell
 * this is a resumption and carry on from the saved label.
 */
package ads;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StorageCollector extends ContinuationImpl {
    public final FlowCollector collector;
    public Object result;
    public int label;

    public StorageCollector(FlowCollector painterCollector, Continuation continuation) {
        super(continuation);
        this.collector = painterCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the call as a resumption of emit
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
