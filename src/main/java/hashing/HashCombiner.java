package hashing;

/**
 * Hash folding used by the theme token classes: each step adds a field's hash to the running
 * value and multiplies by the factor, as Kotlin data classes do.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combineFloat(float value, int acc, int factor) {
        return (acc + Float.hashCode(value)) * factor;
    }

    public static int combineLong(long value, int acc, int factor) {
        return (acc + Long.hashCode(value)) * factor;
    }

    public static int combineInt(int value, int acc, int factor) {
        return (acc + Integer.hashCode(value)) * factor;
    }
}
