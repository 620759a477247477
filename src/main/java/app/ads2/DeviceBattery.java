/*
 * Immutable value pairing a battery level with a charging flag. equals and hashCode both use both
 * fields, so two snapshots match only when level and charging state agree.
 */
package app.ads2;

import hashing.HashCombiner;

public final class DeviceBattery {
    public final int batteryLevel;
    public final boolean isCharging;

    public DeviceBattery(int batteryLevel, boolean isCharging) {
        this.batteryLevel = batteryLevel;
        this.isCharging = isCharging;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceBattery)) {
            return false;
        }
        DeviceBattery deviceBattery = (DeviceBattery) obj;
        if (this.batteryLevel != deviceBattery.batteryLevel || this.isCharging != deviceBattery.isCharging) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Level times 31 plus one if charging: level 50 while charging gives 1551, and level 50
        // while not charging gives 1550.
        return (this.isCharging ? 1 : 0) + (Integer.hashCode(this.batteryLevel) * 31);
    }

    public final String toString() {
        return HashCombiner.finishString(new StringBuilder("DeviceBattery(batteryLevel=").append(this.batteryLevel).append(", isCharging="), this.isCharging, ')');
    }
}
