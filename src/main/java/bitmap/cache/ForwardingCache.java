/*
 * BitmapCache that keeps nothing itself: get always returns null and trimMemory does nothing,
 * while put passes each bitmap to the delegate with its getAllocationByteCount as the size.
 */
package bitmap.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public final class ForwardingCache implements BitmapCache {
    public final SizedBitmapCache delegate;

    public ForwardingCache(SizedBitmapCache delegate) {
        this.delegate = delegate;
    }

    @Override
    public final MemoryCache.Value get(MemoryCache.Key cacheKey) {
        return null;
    }

    @Override
    public final void trimMemory(int level) {
    }

    @Override
    public final void put(MemoryCache.Key cacheKey, Bitmap bitmap, Map extras) {
        int bitmapSize = bitmap.getAllocationByteCount();
        this.delegate.put(cacheKey, bitmap, extras, bitmapSize);
    }
}
