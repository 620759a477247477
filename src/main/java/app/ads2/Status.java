/*
 * Holds a single int status code, OK, equal to zero.
 */
package app.ads2;

public abstract class Status {
    public static final int OK = 0;
}
