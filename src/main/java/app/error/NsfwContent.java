/*
 * Singleton ErrorReason with no data: any NsfwContent equals any other, and it has a constant hash
 * and a plain name string.
 */
package app.error;

public final class NsfwContent extends ErrorReason {
    public static final NsfwContent INSTANCE = new NsfwContent();

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof NsfwContent) && true;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 398676364;
    }

    @Override
    public final String toString() {
        return "NsfwContent";
    }
}
