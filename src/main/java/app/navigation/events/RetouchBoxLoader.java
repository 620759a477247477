/*
 * Resets the drawing controller's undo and redo history as a coroutine body, then reloads the undo
 * list from the retouch state's path wrappers. Both lists are cleared and both flags are set false
 * first. If the state has a list, it is appended to the undo paths and updateUndoRedoFlags
 * recomputes the flags from the new contents. When the state's list is null, the controller is
 * left empty and cannot undo or redo.
 */
package app.navigation.events;

import android.util.Log;

import java.util.List;
import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import kotlin.collections.CollectionsKt;

import bitmap.DrawingController;

import app.retouch.RetouchState;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;


public final class RetouchBoxLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DrawingController drawingController;
    public final RetouchState retouchState;

    public RetouchBoxLoader(DrawingController drawingController, RetouchState retouchState, Continuation continuation) {
        super(2, continuation);
        this.drawingController = drawingController;
        this.retouchState = retouchState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Builds a fresh instance for each call; the coroutine scope argument is not kept.
        return new RetouchBoxLoader(this.drawingController, this.retouchState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RetouchBoxLoader loader = (RetouchBoxLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        List pathWrappers = this.retouchState.listPathWrapper;
        // The list is copied before the controller's lists are cleared, so changes to the state's
        // list made later do not alter what gets loaded.
        List paths = pathWrappers != null ? CollectionsKt.toList(pathWrappers) : null;
        DrawingController controller = this.drawingController;
        Objects.requireNonNull(controller);
        Log.d("RetouchScreen", "PretoichBoxController: list " + paths);
        controller.redoPaths.clear();
        SnapshotStateList undoPaths = controller.undoPaths;
        undoPaths.clear();
        controller.canRedo.setValue(Boolean.FALSE);
        controller.canUndo.setValue(Boolean.FALSE);
        if (paths != null) {
            undoPaths.addAll(paths);
            controller.updateUndoRedoFlags();
        }
        return Unit.INSTANCE;
    }
}
