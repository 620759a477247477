package bitmap.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

/**
 * Cache looked up by MemoryCache$Key. Callers of put pass no size, so the implementations here
 * compute it from the bitmap themselves.
 */
public interface BitmapCache {
    /**
     * Get the [Bitmap] that is associated with [key] from the cache.
     * Returns null if [key] doesn't have an associated [Bitmap] in the cache.
     */
    public abstract MemoryCache.Value get(MemoryCache.Key cacheKey);

    /** Trim the cache to better respect system memory pressure. */
    public abstract void trimMemory(int level);

    /** Associate [key] with [value] in the cache. */
    public abstract void put(MemoryCache.Key cacheKey, Bitmap bitmap, Map map);
}
