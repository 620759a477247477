/*
 * Singleton ErrorReason with value-style equality: every LocalStorageError instance equals every
 * other, hashCode is a fixed constant and toString gives the bare class name.
 */
package app.error;

public final class LocalStorageError extends ErrorReason {
    public static final LocalStorageError INSTANCE = new LocalStorageError();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof LocalStorageError) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1998443489;
    }

    @Override
    public final String toString() {
        return "LocalStorageError";
    }
}
