/*
 * Coroutine body that writes the checked flag into the view model's StylesAndPromptState flow.
 * invokeSuspend reads the current state, builds a copy with the flag as the fourth value after the
 * state, and retries with compareAndSet until no other writer changed the flow in between, so
 * concurrent updates to other fields are kept. create carries the view model and flag into each
 * new instance; the body never suspends and returns Unit.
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

public final class PromptCheckedUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final public StylesAndPromptViewModel viewModel;
    /**
     * Value to store; captured at construction and carried over by create.
     */
    final public boolean checked;

    public PromptCheckedUpdater(StylesAndPromptViewModel viewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.checked = z;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PromptCheckedUpdater(this.viewModel, this.checked, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PromptCheckedUpdater) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        StylesAndPromptState newState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons .COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = this.viewModel.stateFlow;
        boolean flag = this.checked;
        Object value;
        // If another writer replaces the state between getValue and compareAndSet, the copy is
        // rebuilt from the newer state and tried again.
        do {
            value = stateFlow.getValue();
            // Only the fourth value carries new data; the other arguments and the final int 8159
            // are passed as copy takes them, and copy decides which fields are kept.
            newState = StylesAndPromptState.copy(
                    (StylesAndPromptState) value,
                    false,
                    null,
                    false,
                    flag,
                    false,
                    false,
                    false,
                    null,
                    0.0f,
                    null,
                    null,
                    8159
            );
        } while(!stateFlow.compareAndSet(value, newState));
        return Unit.INSTANCE;
    }
}
