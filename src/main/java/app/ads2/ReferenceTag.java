/*
 * Exposes OmTrackingSession's simple class name as a constant log tag.
 */
package app.ads2;

public abstract class ReferenceTag {
    public static final String TAG = OmTrackingSession.class.getSimpleName();
}
