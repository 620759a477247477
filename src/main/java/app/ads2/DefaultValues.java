/*
 * Holds a default value constant, set to 0 when the class initializes.
 */
package app.ads2;

public abstract class DefaultValues {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
