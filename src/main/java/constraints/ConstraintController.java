/*
 * Base for controllers that pick the work specs depending on one condition and report whether that
 * condition lets them run. replace recomputes matchingIds from the given specs, then registers or
 * unregisters this object with the shared tracker under the tracker's lock: the first listener
 * added seeds the tracker's state and starts tracking, and removing the last one stops it.
 * reportState then tells the WorkConstraintsTracker held in state either which matching ids now
 * pass all constraints or that all of them are blocked.
 */
package constraints;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import network.ConstraintTracker;

import q4.VolumeSink;

import v4.WorkConstraintsCallback;
import v4.WorkConstraintsTracker;

import z4.WorkSpec;

public abstract class ConstraintController {
    /**
     * Receiver of reports; reportState casts it to WorkConstraintsTracker, so it must be that
     * type. While null, nothing is reported.
     */
    public ConstraintCallback state;
    public final ConstraintTracker tracker;
    /**
     * Tracker state copied when this controller is added as a listener; until then it is null,
     * which reportState treats as blocking.
     */
    public Object currentValue;

    /**
     * Ids of the specs from the last replace call that carry this controller's constraint.
     */
    public final ArrayList<String> matchingIds = new ArrayList<>();




    public ConstraintController(ConstraintTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Decides whether a spec's id goes into matchingIds.
     */
    public abstract boolean hasConstraint(WorkSpec workSpec);

    /**
     * Subclasses return true when the value blocks the constraint; reportState then reports the
     * matching ids as not met.
     */
    public abstract boolean isConditionMet(Object value);

    /**
     * Takes the full current set of specs, because matchingIds is cleared first. Example: with two
     * specs of which one carries the constraint, one id is kept and this controller joins the
     * tracker; an empty or non-matching set makes it leave.
     */
    public final void replace(Collection<WorkSpec> workSpecs) {
        this.matchingIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                this.matchingIds.add(workSpec.id);
            }
        }

        // No matching ids: leave the tracker, and the last listener to leave stops tracking.
        if (this.matchingIds.isEmpty()) {
            ConstraintTracker constraintTracker = this.tracker;
            Object listenerAndState = constraintTracker.lock;
            // Listener changes and start/stop run under the tracker's lock, so several controllers
            // sharing one tracker cannot interleave them.
            synchronized (listenerAndState){
                if (constraintTracker.listeners.remove(this)) {
                    if (constraintTracker.listeners.isEmpty()) {
                        constraintTracker.stopTracking();
                    }
                }
            }

        }else {
            ConstraintTracker constraintTracker = this.tracker;
            Object listener = constraintTracker.lock;
            synchronized (listener){
                // Only a real addition seeds currentValue and reports; if add returns false,
                // currentValue keeps its earlier value.
                if (constraintTracker.listeners.add(this)) {
                    // The first listener reads and logs the initial state before startTracking is
                    // called, so currentState is already set when tracking begins.
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        VolumeSink.get().log(ConstraintTracker.TAG, String.format("%s: initial state = %s", constraintTracker.getClass().getSimpleName(), constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    this.currentValue = constraintTracker.currentState;
                    reportState(this.state, currentValue);
                }
            }
        }
        // Runs on both branches; after the ids were cleared above, matchingIds is empty and
        // reportState returns at once.
        reportState(this.state, this.currentValue);
    }

    /**
     * Returns early when there are no matching ids or no callback.
     */
    public final void reportState(ConstraintCallback callback, Object value) {
        if (this.matchingIds.isEmpty() || callback == null) {
            return;
        }
        // A non-null value that isConditionMet rejects means this condition is satisfied, so each
        // matching id is checked against all its constraints and only those passing go to
        // onAllConstraintsMet, which may get an empty list.
        if (value != null && !isConditionMet(value)) {
            ArrayList<String> arrayList = this.matchingIds;
            WorkConstraintsTracker constraintsTracker = (WorkConstraintsTracker) callback;
            synchronized (constraintsTracker.lock) {
                ArrayList arrayList2 = new ArrayList();
                Iterator<String> it = arrayList.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    if (constraintsTracker.areAllConstraintsMet(next)) {
                        VolumeSink.get().log(WorkConstraintsTracker.TAG, String.format("Constraints met for %s", next));
                        arrayList2.add(next);
                    }
                }
                WorkConstraintsCallback workCallback = constraintsTracker.callback;
                if (workCallback != null) {
                    workCallback.onAllConstraintsMet(arrayList2);
                }
            }
            return;
        }
        // A null value, or one that isConditionMet accepts, blocks every matching id, and the
        // whole list goes to onAllConstraintsNotMet.
        ArrayList<String> arrayList3 = this.matchingIds;
        WorkConstraintsTracker constraintsTracker2 = (WorkConstraintsTracker) callback;
        synchronized (constraintsTracker2.lock) {
            WorkConstraintsCallback workCallback2 = constraintsTracker2.callback;
            if (workCallback2 != null) {
                workCallback2.onAllConstraintsNotMet(arrayList3);
            }
        }
    }
}
