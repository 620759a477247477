/*
 * Keeps the suspended state of the repository's deleteSingleImage call. On resume it stores the
 * result, sets the sign bit of label and calls deleteSingleImage again with null arguments and
 * itself.
 */
package continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.ads.ImagesDialogRepositoryImpl;

import kotlin.coroutines.Continuation;

public final class DeleteSingleImageContinuation extends ContinuationImpl {
    public final ImagesDialogRepositoryImpl owner;
    public int label;
    public Object result;

    public DeleteSingleImageContinuation(ImagesDialogRepositoryImpl owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.deleteSingleImage(null, null, this);
    }
}
