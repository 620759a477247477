package continuation;

import aj.c_2;

import app.ads.ImagesDialogRepositoryImpl;

import yi.d_2;

public final class DeleteSingleImageContinuation extends c_2 {
    public final ImagesDialogRepositoryImpl owner;
    public int label;
    public Object result;

    public DeleteSingleImageContinuation(ImagesDialogRepositoryImpl owner, d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label, keeping its lower bits, then re-enters deleteSingleImage with
        // this object and null arguments.
        this.label |= Integer.MIN_VALUE;
        return owner.deleteSingleImage(null, null, this);
    }
}
