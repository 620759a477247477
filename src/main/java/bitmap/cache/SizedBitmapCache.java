/*
 * Bitmap cache contract whose put also takes a size, which WeakReferenceCache uses to order the
 * entries for one key.
 */
package bitmap.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface SizedBitmapCache {
    public abstract MemoryCache.Value get(MemoryCache.Key cacheKey);
    public abstract void trimMemory(int level);
    public abstract void put(MemoryCache.Key cacheKey, Bitmap bitmap, Map map, int size);
}
