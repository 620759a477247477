/*
 * Defines one shared GoBack crop event. Any two GoBack instances are equal and all hash to one
 * fixed constant, so they behave as a single value in sets and maps.
 */
package app.crop.events;

public final class GoBack extends CropEvent {

    public static final GoBack INSTANCE = new GoBack();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof GoBack)) {
            return false;
        }
        GoBack other = (GoBack) o;
        return true;
    }
    @Override
    public int hashCode() {
        return -534265628;
    }
    @Override
    public String toString() {
        return "GoBack";
    }
}
