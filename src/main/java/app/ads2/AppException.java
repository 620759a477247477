/*
 * Abstract checked-exception base with no members; subclasses supply any state or messages.
 */
package app.ads2;

public abstract class AppException extends Exception {
}
