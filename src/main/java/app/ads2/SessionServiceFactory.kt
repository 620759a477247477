/*
 * Builds an ExoPlayer DownloadManager from the given context, database provider, cache and data
 * source factory, limits it to one parallel download and attaches the listener before returning
 * it.
 */
package app.ads2

import android.content.Context
import com.google.android.exoplayer2.upstream.cache.Cache
import com.google.android.exoplayer2.database.DatabaseProvider
import com.google.android.exoplayer2.offline.DownloadManager
import com.google.android.exoplayer2.upstream.DataSource
import java.util.concurrent.Executors
import kotlin.jvm.functions.Function5

/**
 * Creates a DownloadManager on a pool of two threads, switches it to state 1
 * and registers the given listener.
 */
internal object SessionServiceFactory : Function5<Context, DatabaseProvider, Cache, DataSource.Factory, DownloadManager.Listener, DownloadManager> {
    override fun invoke(
        ctx: Context, h: DatabaseProvider, r: Cache,
        f: DataSource.Factory, listener: DownloadManager.Listener
    ): DownloadManager {
        val svc = DownloadManager(ctx, h, r, f, Executors.newFixedThreadPool(2))
        // The limit of one applies even though the executor passed above has two threads; the
        // setter runs only when the value differs.
        if (svc.maxParallelDownloads != 1) {
            svc.maxParallelDownloads = 1
        }
        svc.addListener(listener)
        return svc
    }
}
