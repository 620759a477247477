/*
 * Two click preferences; the constructor discards its int argument, so only ordinals remain.
 */
package app.ads2;

public enum ClickPreference {
    CLICK_PREFERENCE_EMBEDDED(0),
    CLICK_PREFERENCE_NATIVE(1);
    
    ClickPreference(int value) {
    }
}
