/*
 * Defines a retouch event that holds the given list reference, as passed in.
 */
package app.navigation.events;

import java.util.List;

public final class ItemsEvent extends RetouchEvent {
    public final List items;

    public ItemsEvent(List items) {
        this.items = items;
    }
}
