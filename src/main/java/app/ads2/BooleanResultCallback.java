/*
 * Single-method callback that receives one boolean result.
 */
package app.ads2;

public interface BooleanResultCallback {
    void onResult(boolean checkFlag);
}
