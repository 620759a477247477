/*
 * Holds bitmaps through weak references, grouped by key, so the cache never keeps a bitmap alive
 * on its own. Each key maps to a list ordered largest size first, and get returns the first entry
 * whose bitmap is still reachable. A shared counter, bumped by both get and put, triggers
 * removeClearedReferences on the eleventh call after each reset, and trimMemory can trigger the
 * sweep too. All three methods are synchronized on the instance.
 */
package bitmap.cache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;
import coil.memory.RealWeakMemoryCache;
import coil.memory.RealWeakMemoryCache.InternalValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class WeakReferenceCache implements SizedBitmapCache {
    public static final RealWeakMemoryCache.Companion Companion = RealWeakMemoryCache.Companion;
    public final LinkedHashMap entriesByKey = new LinkedHashMap();
    public int putCount;

    @Override
    public final synchronized MemoryCache.Value get(MemoryCache.Key cacheKey) {
        ArrayList arrayList = (ArrayList) this.entriesByKey.get(cacheKey);
        MemoryCache.Value value = null;
        if (arrayList == null) {
            return null;
        }
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            InternalValue entry = (InternalValue) arrayList.get(i);
            Bitmap bitmap = (Bitmap) entry.getBitmap().get();
            MemoryCache.Value cacheValue = bitmap != null ? new MemoryCache.Value(bitmap, entry.getExtras()) : null;
            if (cacheValue != null) {
                value = cacheValue;
                break;
            }
        }
        // The counter is post-incremented: when it already reads 10, it becomes 11, and the sweep
        // resets it to 0.
        int i4 = this.putCount;
        this.putCount = i4 + 1;
        if (i4 >= 10) {
            removeClearedReferences();
        }
        return value;
    }

    @Override
    public final synchronized void trimMemory(int level) {
        // Any level of 10 or more except exactly 20 runs the sweep; levels below 10 do nothing.
        if (level >= 10 && level != 20) {
            removeClearedReferences();
        }
    }

    @Override
    public final synchronized void put(MemoryCache.Key cacheKey, Bitmap bitmap, Map extras, int size) {
        LinkedHashMap linkedHashMap = this.entriesByKey;
        Object obj = linkedHashMap.get(cacheKey);
        if (obj == null) {
            obj = new ArrayList();
            linkedHashMap.put(cacheKey, obj);
        }
        ArrayList arrayList = (ArrayList) obj;
        // The identity hash is compared first, so the weak reference is only dereferenced for a
        // likely match.
        int hashCode = System.identityHashCode(bitmap);
        InternalValue entry = new InternalValue(hashCode, new WeakReference(bitmap), extras, size);
        int size2 = arrayList.size();
        int i = 0;
        // Entries are kept ordered by size, largest first; the same bitmap replaces its old entry.
        while (true) {
            if (i >= size2) {
                arrayList.add(entry);
                break;
            }
            InternalValue entry2 = (InternalValue) arrayList.get(i);
            // Uses >=, so a new entry goes before existing ones of equal size: sizes [300, 100]
            // plus 200 give [300, 200, 100], and an added 100 would land at index 1.
            if (size >= entry2.getSize()) {
                if (entry2.getIdentityHashCode() == hashCode && entry2.getBitmap().get() == bitmap) {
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
     * Drops entries whose bitmaps were collected and removes keys left with no entries; it takes
     * no lock itself, and its callers in this class hold the instance lock.
     */
    public final void removeClearedReferences() {
        this.putCount = 0;
        LinkedHashMap linkedHashMap = this.entriesByKey;
        // Removal goes through the iterator so the map can shrink while it is being walked.
        Iterator it = linkedHashMap.values().iterator();
        while (it.hasNext()) {
            ArrayList arrayList = (ArrayList) it.next();
            if (arrayList.size() <= 1) {
                InternalValue entry = (InternalValue) kotlin.collections.CollectionsKt.firstOrNull(arrayList);
                // A key whose list is empty, or whose only reference was cleared, is removed
                // outright.
                if (entry == null || entry.getBitmap() == null || entry.getBitmap().get() == null) {
                    it.remove();
                }
            } else {
                int size = arrayList.size();
                int i = 0;
                // i counts removed entries, so i2 - i is the current position in the shrinking list.
                for (int i2 = 0; i2 < size; i2++) {
                    int i4 = i2 - i;
                    if (((InternalValue) arrayList.get(i4)).getBitmap().get() == null) {
                        arrayList.remove(i4);
                        i++;
                    }
                }
                if (arrayList.isEmpty()) {
                    it.remove();
                }
            }
        }
    }
}
