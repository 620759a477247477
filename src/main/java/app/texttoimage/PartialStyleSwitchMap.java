package app.texttoimage;

import prompt.PromptTab;

public abstract class PartialStyleSwitchMap {
    public static final int[] $SwitchMap$prompt$PromptTab;

    static {
        // Only index 0 is set, to 1; every other entry stays 0.
        int[] ordinals = new int[PromptTab.values().length];
        try {
            PromptTab tab = PromptTab.STYLES;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$prompt$PromptTab = ordinals;
    }
}
