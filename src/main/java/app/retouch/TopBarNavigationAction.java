/*
 * Suspend lambda that logs and then delegates to RetouchViewModel.goBack. create ignores its
 * argument and builds a new instance bound to the same view model, and invoke runs that instance's
 * invokeSuspend immediately.
 */
package app.retouch;

import android.util.Log;

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TopBarNavigationAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RetouchViewModel viewModel;

    public TopBarNavigationAction(RetouchViewModel retouchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = retouchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TopBarNavigationAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TopBarNavigationAction) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so goBack is not called after an error.
        ResultKt.throwOnFailure(obj);
        Log.d("test", "handleTopBarNavigationEvent: ");
        this.viewModel.goBack();
        return Unit.INSTANCE;
    }
}
