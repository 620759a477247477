/*
 * Storage implementation that keeps the Android Context it is given at construction; one Companion
 * instance is created when the class loads.
 */
package ads;

import android.content.Context;

import java.util.LinkedHashMap;

import storage.Storage;

public final class LocalStorage implements Storage {
    public static final LocalStorageCompanion Companion = new LocalStorageCompanion();
    public final Context context;

    public LocalStorage(Context context) {
        this.context = context;
        new LinkedHashMap();
    }
}
