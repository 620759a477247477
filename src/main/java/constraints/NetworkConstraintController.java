/*
 * One controller class serving five conditions chosen by mode: 0 charging, 1 battery not low, 2
 * connected network, 3 unmetered network, 4 storage not low. The constructor picks the tracker for
 * the mode, hasConstraint picks the spec field, and isConditionMet reads the tracker value either
 * as a Boolean that invert negates or as a NetworkState that isNotMet checks. All three switches
 * read the same final mode, so a controller keeps one condition for its whole life.
 */
package constraints;

import android.content.Context;
import android.os.Build;

import c5.TaskExecutor;

import network.Trackers;

import q4.NetworkType;

import v4.NetworkState;

import z4.WorkSpec;

public final class NetworkConstraintController extends ConstraintController {
    /**
     * Fixed at construction; selects the tracker, the spec field and the value check.
     */
    public final int mode;

    public NetworkConstraintController(Context context, TaskExecutor taskExecutor, int mode) {
        // Modes 2 and 3 share the network-state tracker and differ only in which spec field and
        // which state fields are checked.
        super(mode == 1 ? Trackers.getInstance(context, taskExecutor).batteryNotLowTracker : (mode == 2 || mode == 3) ? Trackers.getInstance(context, taskExecutor).networkStateTracker :
                mode == 4 ? Trackers.getInstance(context, taskExecutor).storageNotLowTracker : Trackers.getInstance(context, taskExecutor).batteryChargingTracker);
        this.mode = mode;
    }

    @Override // constraints.ConstraintController
    public final boolean hasConstraint(WorkSpec workSpec) {
        boolean connect = false;
        boolean metered;
        int mode = this.mode;

        // Charging, battery and storage modes return the spec flag directly; the network modes set
        // connect and fall through to the final return.
        switch (mode) {
            case 0:

                return workSpec.constraints.requiresCharging;
            case 1:
                return workSpec.constraints.requiresBatteryNotLow;
            case 2:
                connect = workSpec.constraints.requiredNetworkType == NetworkType.CONNECTED;
                break;
            case 3:

                 // Mode 3 matches UNMETERED; from API 30 TEMPORARILY_UNMETERED matches too, while
                 // below 30 such a spec is not matched.
                 metered = workSpec.constraints.requiredNetworkType == NetworkType.UNMETERED;
                int sdkInt = Build.VERSION.SDK_INT;
                if (sdkInt >= 30) {
                    metered = metered || workSpec.constraints.requiredNetworkType == NetworkType.TEMPORARILY_UNMETERED;
                }
                if (!metered) {
                    break;
                }
                connect = true;
                break;
            default:
                return workSpec.constraints.requiresStorageNotLow;
        }

        return connect;
    }

    @Override // constraints.ConstraintController
    public final boolean isConditionMet(Object value) {
        // True means the condition blocks the work, as ConstraintController.reportState expects;
        // Boolean trackers go to invert, network modes to isNotMet.
        int i = this.mode;
        boolean a = true;
        switch (i) {
            case 0:
                                a = invert((Boolean) value);
                                break;
            case 1:

                                a = invert((Boolean) value);
                                break;
            case 2:
                                a = isNotMet((NetworkState) value);
                                break;
            case 3:
                                a = isNotMet((NetworkState) value);
                                break;
            default:
                                a = invert((Boolean) value);
                                break;
        }
        return a;
    }

    /**
     * Every branch assigns the same value, so the result is the negated Boolean: a tracker value
     * of true gives false, letting reportState check all constraints. The value must be non-null
     * to unbox; reportState calls isConditionMet only with non-null values.
     */
    public final boolean invert(Boolean value) {

        boolean a=false;


        int i = this.mode;
        switch (i) {
            case 0:
                 a = value;
                break;
            case 1:
                 a = value;
                break;
            case 2:
                a = value;
                break;
            case 3:
                a = value;
                break;
            default:
                a = value;
                break;
        }



        return !a;
    }

    /**
     * Mode 2 needs a connected, validated network; any other mode, in use mode 3, needs a
     * connected, unmetered one. Example: connected, validated and metered gives false in mode 2
     * but true in mode 3.
     */
    public final boolean isNotMet(NetworkState networkState) {
        int i = this.mode;
        boolean a = false;
        switch (i) {
            case 2:
                a = !networkState.isConnected || !networkState.isValidated ? true : false;
                break;
            default:
                a = !networkState.isConnected || networkState.isMetered ? true : false;
        }
        return a;
    }
}
