/*
 * Suspend lambda that clears the RetouchViewModel's retouch selection and sets its hasBitmap field
 * to true. create ignores its Unit argument, and invoke runs the new instance's invokeSuspend
 * immediately without suspending.
 */
package app.retouch;

import android.util.Log;

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel;
import compose.ComposeHelpers;
import continuations.Continuation;
import core.Unit;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;

public final class TopBarCropAction extends SuspendLambda implements Function2 {
    public final RetouchViewModel viewModel;

    public TopBarCropAction(RetouchViewModel retouchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = retouchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TopBarCropAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TopBarCropAction) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown before anything is changed.
        ComposeHelpers.throwIfFailed(obj);
        Log.d("test", "handleTopBarCropEvent: ");
        RetouchViewModel retouchViewModel = this.viewModel;
        // These are plain field writes outside the state flow, so collectors of the view model's
        // state see no emission from this action.
        retouchViewModel.retouchBoxRepository.selection.set(null);
        retouchViewModel.hasBitmap = true;
        return Unit.INSTANCE;
    }
}
