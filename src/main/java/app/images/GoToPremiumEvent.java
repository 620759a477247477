/*
 * Singleton dialog action with a fixed string form. Any two instances compare equal and share one
 * constant hash code, so a fresh instance matches INSTANCE.
 */
package app.images;

public final class GoToPremiumEvent extends ImagesDialogAction {
    @Override
    public String toString() {
        return "GoToPrem";
    }

    @Override
    public int hashCode() {
        return 2100468348;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GoToPremiumEvent)) return false;
        return true;
    }

    public static final GoToPremiumEvent INSTANCE = new GoToPremiumEvent();
}
