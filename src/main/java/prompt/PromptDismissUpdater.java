/*
 * Coroutine body that writes the dismissed flag into the view model's StylesAndPromptState flow,
 * passing it as the third value after the state to StylesAndPromptState.copy. The update is a
 * read, copy, compareAndSet loop, so a state written by another coroutine between the read and the
 * write causes a retry on the newer state instead of being overwritten. create carries the view
 * model and flag into each new instance, and invoke runs it at once without suspending.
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

public final class PromptDismissUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final public StylesAndPromptViewModel viewModel;
    /**
     * Flag to store; copied into every instance made by create.
     */
    public final boolean dismissed;


    public PromptDismissUpdater(StylesAndPromptViewModel viewModel, boolean b, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.dismissed = b;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PromptDismissUpdater(this.viewModel, this.dismissed, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PromptDismissUpdater) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        StylesAndPromptState newState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons .COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = this.viewModel.stateFlow;
        boolean z = this.dismissed;
        Object value;
        // compareAndSet fails when the flow no longer holds value, which restarts the loop from
        // the current state.
        do {
            value = stateFlow.getValue();
            // Only the third value carries new data; the remaining arguments and the final int
            // 8175 are passed as copy takes them.
            newState = StylesAndPromptState.copy(
                    (StylesAndPromptState) value,
                    false,
                    null,
                    z,
                    false,
                    false,
                    false,
                    false,
                    null,
                    0.0f,
                    null,
                    null,
                    8175
            );
        } while(!stateFlow.compareAndSet(value, newState));
        return Unit.INSTANCE;
    }
}
