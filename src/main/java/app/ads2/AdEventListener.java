/*
 * Callback contract for an ad's load, dismissal and error events.
 */
package app.ads2;

public interface AdEventListener {
    void onLoaded();
    void onDismiss();
    void onError(AdError error);
}
