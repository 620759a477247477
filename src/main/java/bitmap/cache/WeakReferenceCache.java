package bitmap.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache$Key;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds bitmaps only through weak references and allows several entries per key. Cleared
 * references are purged periodically and on trimMemory.
 */
public final class WeakReferenceCache implements SizedBitmapCache {
    public static final WeakCacheCompanion Companion = new WeakCacheCompanion();
    public final LinkedHashMap entriesByKey = new LinkedHashMap();
    public int putCount;

    @Override
    public final synchronized CacheValue get(MemoryCache$Key cacheKey) {
        ArrayList arrayList = (ArrayList) this.entriesByKey.get(cacheKey);
        CacheValue value = null;
        if (arrayList == null) {
            return null;
        }
        int size = arrayList.size();
        // Returns the first entry whose bitmap is still reachable. Lists are kept largest first,
        // so this is the largest live bitmap.
        for (int i = 0; i < size; i++) {
            WeakEntry entry = (WeakEntry) arrayList.get(i);
            Bitmap bitmap = (Bitmap) entry.reference.get();
            CacheValue cacheValue = bitmap != null ? new CacheValue(bitmap, entry.extras) : null;
            if (cacheValue != null) {
                value = cacheValue;
                break;
            }
        }
        // get also advances putCount. The 11th get or put after a purge triggers the next one,
        // because the counter starts at 0 and the check uses its old value.
        int i4 = this.putCount;
        this.putCount = i4 + 1;
        if (i4 >= 10) {
            removeClearedReferences();
        }
        return value;
    }

    @Override
    public final synchronized void trimMemory(int level) {
        // Purges at level 10 and above, except at exactly 20.
        if (level >= 10 && level != 20) {
            removeClearedReferences();
        }
    }

    @Override
    public final synchronized void put(MemoryCache$Key cacheKey, Bitmap bitmap, Map extras, int size) {
        LinkedHashMap linkedHashMap = this.entriesByKey;
        Object obj = linkedHashMap.get(cacheKey);
        if (obj == null) {
            obj = new ArrayList();
            linkedHashMap.put(cacheKey, obj);
        }
        ArrayList arrayList = (ArrayList) obj;
        // The identity hash is compared first, and a match also needs the same reference;
        // Bitmap.equals is never used.
        int hashCode = System.identityHashCode(bitmap);
        WeakEntry entry = new WeakEntry(hashCode, new WeakReference(bitmap), extras, size);
        int size2 = arrayList.size();
        int i = 0;
        // Entries are kept ordered by size, largest first; the same bitmap replaces its old entry.
        while (true) {
            if (i >= size2) {
                arrayList.add(entry);
                break;
            }
            WeakEntry entry2 = (WeakEntry) arrayList.get(i);
            // Inserts before the first entry whose size is not larger, which keeps the descending
            // order. On equal sizes the new entry goes ahead of the older one.
            if (size >= entry2.size) {
                if (entry2.identityHashCode == hashCode && entry2.reference.get() == bitmap) {
                    arrayList.set(i, entry);
                } else {
                    arrayList.add(i, entry);
                }
                break;
            } else {
                i++;
            }
        }
        int i6 = this.putCount;
        this.putCount = i6 + 1;
        if (i6 >= 10) {
            removeClearedReferences();
        }
    }

    /**
     * Not synchronized itself; get, put and trimMemory call it while holding this object's lock.
     * It also resets putCount to 0.
     */
    public final void removeClearedReferences() {
        this.putCount = 0;
        LinkedHashMap linkedHashMap = this.entriesByKey;
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ArrayList arrayList = (ArrayList) it.next();
            // A list with at most one entry is dropped whole when b1 yields null or a cleared
            // reference.
            if (arrayList.size() <= 1) {
                WeakEntry entry = (WeakEntry) vi.v_2.b1(arrayList);
                if (entry == null || entry.reference == null || entry.reference.get() == null) {
                    it.remove();
                }
            } else {
                int size = arrayList.size();
                int i = 0;
                // i counts removed entries, so i2 - i is the current position in the shrinking list.
                for (int i2 = 0; i2 < size; i2++) {
                    int i4 = i2 - i;
                    if (((WeakEntry) arrayList.get(i4)).reference.get() == null) {
                        arrayList.remove(i4);
                        i++;
                    }
                }
                // Keys whose lists have become empty are removed so the map keeps no empty lists.
                if (arrayList.isEmpty()) {
                    it.remove();
                }
            }
        }
    }
}
