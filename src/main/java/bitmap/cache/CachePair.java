/*
 * Holds one BitmapCache and one SizedBitmapCache together so both can be passed as a single value.
 */
package bitmap.cache;

public final class CachePair {
    public final BitmapCache bitmapCache;
    public final SizedBitmapCache sizedCache;

    public CachePair(BitmapCache bitmapCache, SizedBitmapCache sizedCache) {
        this.bitmapCache = bitmapCache;
        this.sizedCache = sizedCache;
    }
}
