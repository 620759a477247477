/*
 * Defines one shared GoBack retouch event. Any two GoBack instances are equal and all hash to one
 * fixed constant, so they act as a single value.
 */
package app.navigation.events;

public final class GoBack extends RetouchEvent {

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
        return 492834794;
    }
    @Override
    public String toString() {
        return "GoBack";
    }
}
