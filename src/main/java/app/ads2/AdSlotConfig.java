/*
 * Base ad slot settings, with pause and required states taken partly from a bit flag.
 */
package app.ads2;

public abstract class AdSlotConfig {
    public final String adUnitId;
    public final String description;
    public final boolean isActive;
    public final boolean isPaused;
    public final boolean isRequired;
    public final String label;

    /**
     * Bit 8 forces isPaused to false and bit 16 sets isRequired; for _flag 24 with isPaused true,
     * the slot ends up not paused, active and required.
     */
    public AdSlotConfig(String adUnitId, String label, String description, boolean isPaused, int _flag) {
        if ((_flag & 8) != 0) {
            isPaused = false;
        }
        boolean isRequired = (_flag & 16) != 0;
        this.adUnitId = adUnitId;
        this.label = label;
        this.description = description;
        this.isPaused = isPaused;
        this.isRequired = isRequired;
        this.isActive = !isPaused;
    }
}
