/*
 * Suspend lambda that stores a Bitmap in the RetouchViewModel state only while no image is set
 * there. create keeps the Bitmap argument in value, and invoke runs invokeSuspend straight away. A
 * null Bitmap, or a state that already holds an image, leaves the state untouched.
 */
package app.retouch;

import android.graphics.Bitmap;

import com.lanvivan.artiflow.features.retouch.presentation.viewmodel.RetouchViewModel;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CropBitmapIfEmptyAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RetouchViewModel viewModel;

    public CropBitmapIfEmptyAction(RetouchViewModel retouchViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = retouchViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CropBitmapIfEmptyAction action = new CropBitmapIfEmptyAction(this.viewModel, continuation);
        action.value = obj;
        return action;
    }

    public Object value;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CropBitmapIfEmptyAction) create((Bitmap) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before any state is read.
        ResultKt.throwOnFailure(obj);
        Bitmap bitmap = (Bitmap) this.value;
        if (bitmap != null) {
            RetouchViewModel retouchViewModel = this.viewModel;
            // This is a quick first check; the loop below repeats it on every attempt because
            // another writer may set an image in between.
            if (((RetouchState) retouchViewModel.state.getValue()).imageBitmap == null) {
                MutableStateFlow state;
                Object current;
                // retry until the state update is applied atomically
                do {
                    state = retouchViewModel.state;
                    current = state.getValue();
                    // Stops without writing if an image was filled in since the last read, so this
                    // path only ever fills an empty slot.
                    if (((RetouchState) current).imageBitmap != null) {
                        break;
                    }
                } while (!state.compareAndSet(current, RetouchStates.copy((RetouchState) current, AndroidImageBitmap_androidKt.asImageBitmap(bitmap), 0L, 0.0f, false, null, 62)));
            }
        }
        return Unit.INSTANCE;
    }
}
