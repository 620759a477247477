/*
 * Suspend lambda that receives a List, logs it and writes it into the RetouchViewModel state
 * through a compare-and-set retry loop. create stores the list in value for invokeSuspend, and
 * invoke chains the two so the work runs at once without suspending.
 */
package app.retouch;

import android.util.Log;

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ListPathWrapperAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RetouchViewModel viewModel;

    public ListPathWrapperAction(RetouchViewModel retouchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = retouchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ListPathWrapperAction action = new ListPathWrapperAction(this.viewModel, continuation);
        action.value = obj;
        return action;
    }

    public Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ListPathWrapperAction) create((List) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The list goes into the state copy as it arrived, with no null or empty check.
        List list = (List) this.value;
        Log.d("test", "handleListPathWrapper: " + list);
        RetouchViewModel retouchViewModel = this.viewModel;
        MutableStateFlow state = retouchViewModel.state;
        // The copy is rebuilt from the freshly read state on each attempt, so compareAndSet always
        // compares against the exact value the copy started from.
        Object current;
        // retry until the state update is applied atomically
        while (!state.compareAndSet(current = state.getValue(), RetouchStates.copy((RetouchState) current, null, 0L, 0.0f, false, list, 31))) {
        }
        return Unit.INSTANCE;
    }
}
