/*
 * Singleton dialog action whose string form names the custom storage-permission dialog. Instances
 * are equal by type alone and all share one fixed hash code.
 */
package app.images;

public final class ShowStoragePermissionDialogEvent extends ImagesDialogAction {
    public static final ShowStoragePermissionDialogEvent INSTANCE = new ShowStoragePermissionDialogEvent();

    @Override
    public String toString() {
        return "ShowCustomDialogStoragePermission";
    }

    @Override
    public int hashCode() {
        return 128447557;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ShowStoragePermissionDialogEvent)) return false;
        return true;
    }
}
