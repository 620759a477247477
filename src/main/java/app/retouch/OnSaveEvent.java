/*
 * Stateless singleton event: any OnSaveEvent equals any other, all share one fixed hash and print
 * as OnSave, so INSTANCE is the one to use.
 */
package app.retouch;

public final class OnSaveEvent extends RetouchEvent {
    public static final OnSaveEvent INSTANCE = new OnSaveEvent();

    @Override
    public final boolean equals(Object obj) {
        return this == obj || (obj instanceof OnSaveEvent);
    }

    @Override
    public final int hashCode() {
        return -760986434;
    }

    @Override
    public final String toString() {
        return "OnSave";
    }
}
