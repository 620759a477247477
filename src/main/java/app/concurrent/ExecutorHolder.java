/*
 * Builds two shared objects once, at class load: a small background ThreadPoolExecutor that uses a
 * PoolThreadFactory and the drop-on-reject policy, and a Handler bound to the main looper for
 * posting work to the UI thread.
 */
package app.concurrent;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import threading.PoolThreadFactory;

public abstract class ExecutorHolder {
    public static final ThreadPoolExecutor executor;
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    static {
        PoolThreadFactory threadFactory = new PoolThreadFactory(2);
        DiscardingRejectionHandler discardingRejectionHandler = new DiscardingRejectionHandler();
        LinkedBlockingQueue<Runnable> linkedBlockingQueue = new LinkedBlockingQueue<>(5);
        // With one core thread, five queue slots and one extra thread, seven tasks can be in
        // flight at once; an eighth task submitted meanwhile is dropped.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(1, 2, 30L, TimeUnit.SECONDS, linkedBlockingQueue, threadFactory, discardingRejectionHandler);
        // Even the core thread ends after 30 idle seconds.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        executor = threadPoolExecutor;
    }
}
