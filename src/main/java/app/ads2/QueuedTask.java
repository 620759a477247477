/*
 * Priority-ordered task entry that joins a group sharing one active counter and one callback. Each
 * construction increments the shared counter and each complete call decrements it. The callback
 * runs on the given executor when the count reaches zero, or at the first failure.
 */
package app.ads2;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class QueuedTask implements Comparable<QueuedTask> {
    public final AtomicInteger activeCount;
    public final AtomicReference<BooleanResultCallback> callbackRef;
    public final String group;
    public final String id;
    public final String name;
    public final AtomicInteger pendingCount;
    public final long startNanos;
    public final TaskHost taskHost;
    public final Priority taskInfo;
    public final String tag;

    public QueuedTask(TaskHost taskHost, Priority taskInfo, String name, String tag, String group,
            AtomicInteger activeCount, AtomicReference<BooleanResultCallback> callbackRef, long startNanos,
            AtomicInteger pendingCount, String id) {
        this.taskHost = taskHost;
        this.taskInfo = taskInfo;
        this.name = name;
        this.tag = tag;
        this.group = group;
        this.activeCount = activeCount;
        this.callbackRef = callbackRef;
        this.startNanos = startNanos;
        this.pendingCount = pendingCount;
        this.id = id;
        // Every task built on a shared counter adds one, so the group's callback waits for each of
        // them to complete.
        activeCount.incrementAndGet();
    }

    public final void complete(boolean success, Executor executor) {
        // Example: three tasks raise the counter to 3. Two successes leave 2 and 1 and return
        // here, and the third reaches 0 and fires true. A failure skips the wait and fires false
        // at once.
        if (activeCount.decrementAndGet() != 0 && success) {
            return;
        }
        // getAndSet(null) gives the callback to exactly one caller, so later completions find null
        // and stop.
        BooleanResultCallback callback = callbackRef.getAndSet(null);
        if (callback == null) {
            return;
        }
        TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNanos);
        pendingCount.get();
        executor.execute(new FlagRunnable(callback, success));
    }

    @Override
    public final int compareTo(QueuedTask other) {
        // Sorts ascending by priority value: values 2 and 5 give -3, so the first sorts earlier.
        return taskInfo.value - other.taskInfo.value;
    }
}
