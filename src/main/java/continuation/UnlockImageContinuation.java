package continuation;

import aj.c_2;

import app.ads.ImagesDialogRepositoryImpl;

import yi.d_2;

public final class UnlockImageContinuation extends c_2 {
    public final ImagesDialogRepositoryImpl owner;
    public int label;
    public Object result;

    public UnlockImageContinuation(ImagesDialogRepositoryImpl owner, d_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets label's top bit, keeping its lower bits, then re-enters unlockImage with this
        // object.
        this.label |= Integer.MIN_VALUE;
        return owner.unlockImage(null, null, this);
    }
}
