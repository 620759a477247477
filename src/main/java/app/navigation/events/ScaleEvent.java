/*
 * Defines a retouch event that carries one float scale value, set when the event is built.
 */
package app.navigation.events;

public final class ScaleEvent extends RetouchEvent {

    public final float scale;

    public ScaleEvent(float scale) {
        this.scale = scale;
    }
}
