/*
 * Defines a retouch event that carries one boolean enabled value, fixed when the event is built.
 */
package app.navigation.events;

public final class EnabledEvent extends RetouchEvent {

    public final boolean enabled;

    public EnabledEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
