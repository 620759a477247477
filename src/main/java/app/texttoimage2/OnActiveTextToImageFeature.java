/*
 * UiEvent carrying one boolean. Two events are equal exactly when their flags match, and the hash
 * and string forms come from that flag alone.
 */
package app.texttoimage2;

public final class OnActiveTextToImageFeature extends UiEvent {
    public final boolean active;

    public OnActiveTextToImageFeature(boolean active) {
        this.active = active;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnActiveTextToImageFeature)) {
            return false;
        }
        OnActiveTextToImageFeature onActiveTextToImageFeature = (OnActiveTextToImageFeature) other;
        return this.active == onActiveTextToImageFeature.active;
    }

    public int hashCode() {
        // Yields 1 for true and 0 for false, in line with equals.
        boolean z = this.active;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public String toString() {
        return "OnActiveTextToImageFeature(activeTextToImageFeature=" + this.active + ')';
    }
}
