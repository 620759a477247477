/*
 * Runnable that hands one fixed boolean to a BooleanResultCallback, so delivery happens on
 * whichever thread later runs it.
 */
package app.ads2;

public final class CallbackRunnable implements Runnable {
    public final BooleanResultCallback target;
    public final boolean flag;

    public CallbackRunnable(BooleanResultCallback cb, boolean value) {
        this.target = cb;
        this.flag = value;
    }

    public final void run() {
        this.target.onResult(this.flag);
    }
}
