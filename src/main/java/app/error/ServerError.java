/*
 * Data-free ErrorReason singleton: equality holds for any ServerError instance, the hash never
 * changes and toString returns the class name.
 */
package app.error;

public final class ServerError extends ErrorReason {
    public static final ServerError INSTANCE = new ServerError();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ServerError) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 955945934;
    }

    @Override
    public final String toString() {
        return "ServerError";
    }
}
