/*
 * Ad slot preferences contract: Context setup, flag, kind and priority reads, and entry or count
 * saves.
 */
package app.ads2;

import android.content.Context;

public interface PreferencesStore {
    void init(Context context);

    boolean isEnabled(String key);

    AdKind load(String slotId);

    int getPriority(AdKind type);

    void saveEntry(String slotId, String title, boolean enabled, PrefEntry entry);

    void saveCount(String slotId, int count, boolean updateTimestamp);
}
