/*
 * Pairs an owner with a list that starts holding the given key as its only element.
 */
package app.ads2;

import java.util.ArrayList;

public final class StringListHolder {
    public final ArrayList entries = new ArrayList<>();
    public final IndustryIconInfo owner;

    public StringListHolder(IndustryIconInfo owner, String key) {
        this.owner = owner;
        entries.add(key);
    }
}
