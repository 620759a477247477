/*
 * Constraint controller for work that requires a metered network, reading the shared network-state
 * tracker. isConditionMet returns false only when the network is both connected and metered, so
 * only that state lets ConstraintController.reportState check the ids against all their
 * constraints.
 */
package constraints;

import android.content.Context;

import c5.TaskExecutor;

import network.Trackers;

import q4.NetworkType;
import q4.VolumeSink;

import v4.NetworkState;

import z4.WorkSpec;

public final class MeteredConstraintController extends ConstraintController {
    static {
        // Runs once, when the class is loaded.
        VolumeSink.tag("NetworkMeteredCtrlr");
    }

    public MeteredConstraintController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override // constraints.ConstraintController
    public final boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.requiredNetworkType == NetworkType.METERED;
    }

    @Override // constraints.ConstraintController
    public final boolean isConditionMet(Object obj) {
        NetworkState networkState = (NetworkState) obj;
        // Example: connected and metered gives false; disconnected, or connected but unmetered,
        // gives true and the ids are reported as not met.
        return (networkState.isConnected && networkState.isMetered) ? false : true;
    }
}
