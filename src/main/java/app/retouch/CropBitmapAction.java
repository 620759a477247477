/*
 * Suspend lambda that takes a Bitmap and applies a crop result to a RetouchViewModel. invoke
 * builds a fresh instance through create, which stores the Bitmap in value, and then runs
 * invokeSuspend, which finishes without suspending. A non-null bitmap is written into the view
 * model's state flow. A null one instead launches a CollectJFlowJob on the view model's
 * dispatcher.
 */
package app.retouch;

import android.graphics.Bitmap;
import android.util.Log;

import builders.Delay;
import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel;
import compose.ComposeHelpers;
import continuations.Continuation;
import core.Unit;
import flows.MutableStateFlow;
import functions.Function2;
import graphics.BitmapImage;
import intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import ads.di.CoroutineScope;
import viewmodels.BitmapUtils;

public final class CropBitmapAction extends SuspendLambda implements Function2 {
    public final RetouchViewModel viewModel;

    public CropBitmapAction(RetouchViewModel retouchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = retouchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CropBitmapAction action = new CropBitmapAction(this.viewModel, continuation);
        action.value = obj;
        return action;
    }

    /**
     * Set by create from the lambda's argument and read back as the Bitmap in invokeSuspend; it
     * may be null.
     */
    public Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropBitmapAction) create((Bitmap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so no state change happens after
        // an error.
        ComposeHelpers.throwIfFailed(obj);
        Bitmap bitmap = (Bitmap) this.value;
        RetouchViewModel retouchViewModel = this.viewModel;
        if (bitmap != null) {
            Log.d("test", "handleCropBitmap: bitmap != null");
            MutableStateFlow state = retouchViewModel.state;
            // Each attempt rereads the state and rebuilds the copy from it, so compareAndSet
            // always compares against the value the copy was derived from.
            Object current;
            // retry until the state update is applied atomically
            while (!state.compareAndSet(current = state.getValue(), RetouchState.copy((RetouchState) current, new BitmapImage(bitmap), 0L, 0.0f, false, null, 62))) {
            }
        } else {
            Log.d("test", "handleCropBitmap: bitmap == null");
            // In the null case the job is launched in the view model's scope rather than run here,
            // so this lambda returns at once.
            CoroutineScope CoroutineScope = BitmapUtils.scopeOf(retouchViewModel);
            retouchViewModel.getClass();
            CollectJFlowJob job = new CollectJFlowJob(retouchViewModel, null);
            Delay.launch(CoroutineScope, retouchViewModel.dispatcher, 0, job, 2);
        }
        return Unit.INSTANCE;
    }
}
