/*
 * Coroutine body that stores a float in the view model's StylesAndPromptState flow as the ninth
 * value after the state in StylesAndPromptState.copy. The write uses a read, copy, compareAndSet
 * loop, so if another coroutine changes the flow between the read and the write, the copy is
 * rebuilt from that newer state. create carries the view model and the float into each new
 * instance, and the body returns Unit without suspending.
 */
package prompt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PromptFloatUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final public StylesAndPromptViewModel viewModel;
    /**
     * Float to store; captured at construction and carried over by create.
     */
    final public float value;

    public PromptFloatUpdater(StylesAndPromptViewModel viewModel, float floatValue, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.value = floatValue;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PromptFloatUpdater(this.viewModel, this.value, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PromptFloatUpdater) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        StylesAndPromptState newState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons .COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = this.viewModel.stateFlow;
        float floatValue = this.value;
        Object value;
        // Retries until compareAndSet sees the same state that was read, so concurrent updates are
        // not lost.
        do {
            value = stateFlow.getValue();
            // Only the ninth value carries new data; the other arguments, including the 0.0f
            // placeholders, and the final int 7167 are passed as copy takes them.
            newState = StylesAndPromptState.copy(
                    (StylesAndPromptState) value,
                    false,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    floatValue,
                    null,
                    null,
                    7167
            );
        } while(!stateFlow.compareAndSet(value, newState));
        return Unit.INSTANCE;
    }
}
