/*
 * Holds a default index constant, set to 0 in a static initializer.
 */
package app.ads2;

public abstract class DefaultSlotIndex {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }
}
