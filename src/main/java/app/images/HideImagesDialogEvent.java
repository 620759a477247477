/*
 * Singleton dialog action. Equality is by type alone and the hash code is a fixed constant, so
 * every instance equals every other and INSTANCE.
 */
package app.images;

public final class HideImagesDialogEvent extends ImagesDialogAction {
    public static final HideImagesDialogEvent INSTANCE = new HideImagesDialogEvent();

    @Override
    public String toString() {
        return "HideImagesDialog";
    }

    @Override
    public int hashCode() {
        return -1971785359;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof HideImagesDialogEvent)) return false;
        return true;
    }
}
