/*
 * Coroutine body that stores a GeneralButtonType in the view model's StylesAndPromptState flow,
 * passing it as the eighth value after the state to StylesAndPromptState.copy. The write is a
 * read, copy, compareAndSet loop, so when another coroutine updates the flow between the read and
 * the write, the attempt is repeated on that newer state rather than replacing it. create carries
 * the view model and button type into each new instance, and invoke runs it at once; the body
 * returns Unit without suspending.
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

public final class PromptSecondaryUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final public StylesAndPromptViewModel viewModel;

    /**
     * Button type to store; copied into every instance made by create.
     */
    public final GeneralButtonType generalButtonType;

    public PromptSecondaryUpdater(StylesAndPromptViewModel viewModel, GeneralButtonType generalButtonType, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.generalButtonType = generalButtonType;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PromptSecondaryUpdater(this.viewModel, this.generalButtonType, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PromptSecondaryUpdater) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        StylesAndPromptState newState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons .COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = this.viewModel.stateFlow;
        GeneralButtonType generalButtonType = this.generalButtonType;
        Object value;
        // The loop ends only after a compareAndSet against the exact state that was read succeeds.
        do {
            value = stateFlow.getValue();
            // Only the eighth value carries new data; the other arguments and the final int 7679
            // are passed as copy takes them.
            newState = StylesAndPromptState.copy(
                    (StylesAndPromptState) value,
                    false,
                    null,
                    false,
                    false,
                    false,
                    false,
                    false,
                    generalButtonType,
                    0.0f,
                    null,
                    null,
                    7679
            );
        } while(!stateFlow.compareAndSet(value, newState));
        return Unit.INSTANCE;
    }
}
