/*
 * Single-method callback that hands one string, named json, to its receiver.
 */
package app.callback;

public interface TextCallback {
    void invoke(String json);
}
