/*
 * Collector body that receives Pair emissions and calls a three-argument callback with the pair's
 * first value, its second value and a list made from the owner's visiblePaths. create puts each
 * emitted pair into value on a new instance, so every emission is handled by its own object.
 * invokeSuspend reads the pair back, calls the callback once and returns without suspending.
 */
package bitmap;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlin.Pair;

/**
 * Forwards each path-flow emission to lambda together with the owner's current path style.
 */
public final class ImageStateCollector extends SuspendLambda implements Function2<Pair, Continuation<? super Unit>, Object> {
    public final DrawingController owner;
    /**
     * Receives first, second and the visiblePaths list, in that order.
     */
    public final Function3 lambda;

    /**
     * Emitted Pair stored by create; invokeSuspend casts it back, so only a Pair may be stored
     * here.
     */
    public Object  value;

    public ImageStateCollector(DrawingController owner, Continuation continuation, Function3 lambda) {
        super(2, continuation);
        this.owner = owner;
        this.lambda = lambda;
    }

    public final Continuation create(Object obj, Continuation<?> continuation) {
        ImageStateCollector collector = new ImageStateCollector(this.owner, continuation, this.lambda);
        collector.value = obj;
        return collector;
    }

    public final Object invoke(Pair imageStateSnapshot, Continuation<? super Unit> continuation) {
        return ((ImageStateCollector) create(imageStateSnapshot, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Pair imageStateSnapshot = (Pair) this.value;
        Object first = imageStateSnapshot.getFirst();
        // toList builds a new list, so the callback gets the visiblePaths entries present at this
        // emission rather than the live collection.
        Object mrProgress = kotlin.collections.CollectionsKt.toList(this.owner.visiblePaths);
        this.lambda.invoke(first, imageStateSnapshot.getSecond(), mrProgress);
        return Unit.INSTANCE;
    }
}
