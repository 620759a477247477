/*
 * Resume point for the repository's unlockImage call. It keeps the owner, label and result. On
 * resume it flags label with its sign bit and calls unlockImage again with itself.
 */
package continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ads.ImagesDialogRepositoryImpl;

import kotlin.coroutines.Continuation;

public final class UnlockImageContinuation extends ContinuationImpl {
    public final ImagesDialogRepositoryImpl owner;
    public int label;
    public Object result;

    public UnlockImageContinuation(ImagesDialogRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.unlockImage(null, null, this);
    }
}
