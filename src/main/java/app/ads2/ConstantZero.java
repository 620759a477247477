/*
 * Holds one int constant, DEFAULT_VALUE, which a static initializer sets to zero.
 */
package app.ads2;

public abstract class ConstantZero {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }
}
