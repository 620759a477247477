/*
 * Rejection policy for a ThreadPoolExecutor that replaces the default abort policy, so execute()
 * on a saturated or shut-down pool returns normally instead of throwing
 * RejectedExecutionException.
 */
package app.concurrent;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class DiscardingRejectionHandler implements RejectedExecutionHandler {
    // rejected tasks are silently dropped
    @Override // java.util.concurrent.RejectedExecutionHandler
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
    }
}
