/*
 * Singleton dialog action whose string form names a settings-navigation event. equals matches by
 * type only and hashCode returns one fixed constant, so equal instances always have equal hashes.
 */
package app.images;

public final class NavigateStoragePermissionEvent extends ImagesDialogAction {
    public static final NavigateStoragePermissionEvent INSTANCE = new NavigateStoragePermissionEvent();

    @Override
    public String toString() {
        return "NavigateToSettingStoragePermission";
    }

    @Override
    public int hashCode() {
        return -1914442347;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NavigateStoragePermissionEvent)) return false;
        return true;
    }
}
