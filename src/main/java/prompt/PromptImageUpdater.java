/*
 * Coroutine body that stores an ImageModel in the view model's StylesAndPromptState flow as the
 * tenth value after the state in StylesAndPromptState.copy. It runs a read, copy, compareAndSet
 * loop that only ends when the flow still holds the state read at the start of the attempt, so a
 * change made meanwhile by another coroutine is built upon. create passes the view model and image
 * to each new instance; the body never suspends and returns Unit.
 */
package prompt;

import app.image.model.ImageModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class PromptImageUpdater extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    final public StylesAndPromptViewModel viewModel;
    /**
     * Image to store; captured at construction and carried over by create.
     */
    public final ImageModel image;

    public PromptImageUpdater(StylesAndPromptViewModel viewModel, ImageModel imageModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.image = imageModel;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new PromptImageUpdater(this.viewModel, this.image, continuation);
    }

    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PromptImageUpdater) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        StylesAndPromptState newState;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons .COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        MutableStateFlow stateFlow = this.viewModel.stateFlow;
        ImageModel imageModel = this.image;
        Object value;
        // Each retry reads the current state again, so the final write is based on the newest
        // value.
        do {
            value = stateFlow.getValue();
            // Only the tenth value carries new data; the remaining arguments and the final int
            // 6143 are passed as copy takes them.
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
                    0.0f,
                    imageModel,
                    null,
                    6143
            );
        } while(!stateFlow.compareAndSet(value, newState));
        return Unit.INSTANCE;
    }
}
