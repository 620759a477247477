/*
 * Suspend lambda bound to a RetouchViewModel and a fixed boolean, which it writes into the view
 * model's state when run. create ignores its argument and copies both bound values into a new
 * instance. invoke runs that instance's invokeSuspend at once.
 */
package app.retouch;

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Fixed at construction and carried unchanged into every instance that create makes.
     */
    public final boolean flag;
    public final RetouchViewModel viewModel;

    public SetFlagAction(RetouchViewModel retouchViewModel, boolean flag, Continuation continuation) {
        super(2, continuation);
        this.viewModel = retouchViewModel;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagAction(this.viewModel, this.flag, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SetFlagAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        MutableStateFlow state = this.viewModel.state;
        // Rereading inside the loop condition means each compareAndSet compares against the value
        // the copy was built from.
        Object current;
        // retry until the state update is applied atomically
        while (!state.compareAndSet(current = state.getValue(), RetouchStates.copy((RetouchState) current, null, 0L, 0.0f, this.flag, null, 47))) {
        }
        return Unit.INSTANCE;
    }
}
