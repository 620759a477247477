/*
 * Builds a table with one slot per GenerationMode value, setting slot 0 to 1 and leaving the rest
 * at 0. If STYLES is missing at run time, the NoSuchFieldError is caught and slot 0 stays 0.
 */
package app.texttoimage;

import prompt.GenerationMode;

public abstract class PartialStyleSwitchMap {
    public static final int[] $SwitchMap$prompt$PromptTab;

    static {
        int[] ordinals = new int[GenerationMode.values().length];
        try {
            GenerationMode tab = GenerationMode.STYLES;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$prompt$PromptTab = ordinals;
    }
}
