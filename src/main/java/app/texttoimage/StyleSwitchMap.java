package app.texttoimage;

import prompt.PromptTab;

public abstract class StyleSwitchMap {
    public static final int[] $SwitchMap$prompt$PromptTab;

    static {
        // Sized by the PromptTab count. The writes at indexes 0 to 2 need at least three
        // constants, and the catch blocks do not cover ArrayIndexOutOfBoundsException.
        int[] ordinals = new int[PromptTab.values().length];
        try {
            PromptTab tab = PromptTab.STYLES;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PromptTab tab = PromptTab.STYLES;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PromptTab tab = PromptTab.STYLES;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$prompt$PromptTab = ordinals;
    }
}
