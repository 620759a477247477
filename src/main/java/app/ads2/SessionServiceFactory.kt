package app.ads2

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.Cache as ContextAccessor
import com.google.android.exoplayer2.database.DatabaseProvider as DataProcessor
import com.google.android.exoplayer2.offline.DownloadManager.Listener as SessionListener
import com.google.android.exoplayer2.offline.DownloadManager as SessionService
import com.google.android.exoplayer2.upstream.DataSource.Factory as HandlerFactory
import java.util.concurrent.Executors
import kotlin.jvm.functions.Function5

/**
 * Creates a SessionService on a pool of two threads, switches it to state 1
 * and registers the given listener.
 */
internal object SessionServiceFactory : Function5<Context, DataProcessor, ContextAccessor, HandlerFactory, SessionListener, SessionService> {
    override fun invoke(
        ctx: Context, h: DataProcessor, r: ContextAccessor,
        f: HandlerFactory, listener: SessionListener
    ): SessionService {
        // Every call creates its own two-thread pool.
        val svc = SessionService(ctx, h, r, f, Executors.newFixedThreadPool(2))
        // Only a change to state 1 bumps generation and posts message 4 with arg1 1. The listener
        // is added either way.
        if (svc.maxParallelDownloads != 1) {
            svc.maxParallelDownloads = 1
        }
        svc.addListener(listener)
        return svc
    }
}
