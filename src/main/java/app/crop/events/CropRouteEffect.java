/*
 * Runs once per screen event as a coroutine body. An OpenCropEvent sends the text "crop_route" to
 * the callback, an ImageSelectedEvent sets the state's imageSelected flag to true, and any other
 * event does nothing. The runtime first calls create to get a copy bound to the event and
 * continuation, and then invokeSuspend dispatches on that copy's event without suspending.
 */
package app.crop.events;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.crop.ImageSelectedEvent;
import app.crop.OpenCropEvent;
import app.crop.UpscaleEvent;
import app.crop.state.CropScreenState;

import app.callback.TextCallback;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;


public final class CropRouteEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object event;
    public final TextCallback callback;
    public final CropScreenState state;

    public CropRouteEffect(TextCallback callback, CropScreenState state, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CropRouteEffect cropRouteEffect = new CropRouteEffect(this.callback, this.state, continuation);
        // The event is stored on the new copy, not on this instance, so each invocation dispatches
        // its own event.
        cropRouteEffect.event = obj;
        return cropRouteEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to UpscaleEvent here, so a value of another type throws
        // ClassCastException before any dispatch happens.
        CropRouteEffect cropRouteEffect = (CropRouteEffect) create((UpscaleEvent) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        cropRouteEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure result; otherwise the value is not read.
        kotlin.ResultKt.throwOnFailure(obj);
        UpscaleEvent currentEvent = (UpscaleEvent) this.event;
        if (currentEvent instanceof OpenCropEvent) {
            this.callback.invoke("crop_route");
        } else if (currentEvent instanceof ImageSelectedEvent) {
            this.state.imageSelected.setValue(Boolean.TRUE);
        }
        return Unit.INSTANCE;
    }
}
