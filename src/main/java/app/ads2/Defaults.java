/*
 * Holds a single shared int default, equal to zero.
 */
package app.ads2;

public abstract class Defaults {
    public static final int DEFAULT_INT = 0;
}
