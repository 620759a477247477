/*
 * Stateless singleton event: any GoBackEvent equals any other, all share one fixed hash and print
 * as GoBack, so INSTANCE is the only one needed.
 */
package app.retouch;

public final class GoBackEvent extends RetouchEvent {
    public static final GoBackEvent INSTANCE = new GoBackEvent();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof GoBackEvent);
    }

    @Override
    public final int hashCode() {
        return -989603151;
    }

    @Override
    public final String toString() {
        return "GoBack";
    }
}
