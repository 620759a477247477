/*
 * Callback that receives true or false when ForegroundTracker's foreground state changes.
 */
package app.ads2;

public interface VisibilityListener {
    void onVisibilityChanged(boolean visible);
}
