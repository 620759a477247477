/*
 * Singleton ErrorReason: equals is true for this object or any other TimeoutReached, the hash is
 * fixed and toString prints the class name.
 */
package app.error;

public final class TimeoutReached extends ErrorReason {
    public static final TimeoutReached INSTANCE = new TimeoutReached();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TimeoutReached) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -394657592;
    }

    @Override
    public final String toString() {
        return "TimeoutReached";
    }
}
