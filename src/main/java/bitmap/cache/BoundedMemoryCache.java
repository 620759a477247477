/*
 * Size-bounded bitmap cache in front of a SizedBitmapCache delegate: bitmaps whose computed size
 * is at most the value read from lruCache's tracker go into lruCache, and larger ones go to the
 * delegate. get reads only lruCache and wraps each hit in a CacheValue.
 */
package bitmap.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.util.Map;

public final class BoundedMemoryCache implements BitmapCache {
    public final SizedBitmapCache delegate;
    public final LruBitmapStore lruCache;

    public BoundedMemoryCache(int maxSize, SizedBitmapCache delegate) {
        this.delegate = delegate;
        this.lruCache = new LruBitmapStore(maxSize, this);
    }

    @Override
    public final CacheValue get(MemoryCache$Key cacheKey) {
        CachedBitmap cached = (CachedBitmap) this.lruCache.c(cacheKey);
        return cached != null ? new CacheValue(cached.bitmap, cached.extras) : null;
    }

    @Override
    public final void trimMemory(int level) {
        // Levels of 40 and above pass -1 to h; levels 10 to 19 pass half the value read under the
        // lock, so 1000 becomes 500; every other level changes nothing.
        if (level >= 40) {
            this.lruCache.h(-1);
        } else if (10 <= level && level < 20) {
            p.o_2 tracker = this.lruCache;
            int size;
            synchronized (tracker.c) {
                size = tracker.d;
            }
            this.lruCache.h(size / 2);
        }
    }

    @Override
    public final void put(MemoryCache$Key cacheKey, Bitmap bitmap, Map extras) {
        int bitmapSize = db.a_2.q0(bitmap);
        p.o_2 tracker = this.lruCache;
        int maxSize;
        synchronized (tracker.c) {
            maxSize = tracker.a;
        }
        // A bitmap whose size equals the value read exactly still goes into lruCache.
        if (bitmapSize <= maxSize) {
            this.lruCache.d(cacheKey, new CachedBitmap(bitmap, extras, bitmapSize));
        } else {
            // Too large for the strong cache: drop any old entry and hand it to the weak cache.
            this.lruCache.e(cacheKey);
            this.delegate.put(cacheKey, bitmap, extras, bitmapSize);
        }
    }
}
