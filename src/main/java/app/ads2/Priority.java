package app.ads2;

// Priority levels; lower values mean higher priority
public enum Priority {
    IMMEDIATE(0),
    HIGH(1),
    NORMAL(2),
    LOW(3);

    public final int value;

    /**
     * Each value equals the constant's ordinal, and a lower value means a higher priority.
     */
    Priority(int value) {
        this.value = value;
    }
}
