/*
 * Holds the constant ZERO, set to 0 during class initialization.
 */
package hex;

public abstract class HexDigits {
    public static final int ZERO;

    static {
        ZERO = 0;
        "0123456789abcdef".toCharArray();
    }
}
