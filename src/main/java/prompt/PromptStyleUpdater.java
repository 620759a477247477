/*
 * Coroutine body that stores a GenerationMode in the view model's StylesAndPromptState flow,
 * passing it as the second value after the state to StylesAndPromptState.copy. A read, copy,
 * compareAndSet loop repeats until the flow still holds the state that was read, so concurrent
 * writes to other fields survive. create copies the view model and mode into a fresh instance per
 * run; invokeSuspend has no suspension point and returns Unit.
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

public final class PromptStyleUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final public StylesAndPromptViewModel viewModel;
    /**
     * Mode to store; captured at construction and carried over by create.
     */
    public final GenerationMode generationMode;

    public PromptStyleUpdater(StylesAndPromptViewModel viewModel, GenerationMode styleType, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.generationMode = styleType;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PromptStyleUpdater(this.viewModel, this.generationMode, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PromptStyleUpdater) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        StylesAndPromptState newState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons .COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = this.viewModel.stateFlow;
        GenerationMode mode = this.generationMode;
        Object value;
        // Failed compareAndSet means the state changed meanwhile; the copy is redone from the
        // current value.
        do {
            value = stateFlow.getValue();
            // Only the second value carries new data; the other arguments and the final int 8183
            // are passed as copy takes them.
            newState = StylesAndPromptState.copy(
                    (StylesAndPromptState) value,
                    false,
                    mode,
                    false,
                    false,
                    false,
                    false,
                    false,
                    null,
                    0.0f,
                    null,
                    null,
                    8183
            );
        } while(!stateFlow.compareAndSet(value, newState));
        return Unit.INSTANCE;
    }
}
