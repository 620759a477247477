/*
 * Builds a table sized to the number of GenerationMode values and writes 1, 2 and 3 into slots 0,
 * 1 and 2; any further slots stay 0.
 */
package app.texttoimage;

import prompt.GenerationMode;

public abstract class StyleSwitchMap {
    public static final int[] $SwitchMap$prompt$PromptTab;

    static {
        int[] ordinals = new int[GenerationMode.values().length];
        // A NoSuchFieldError from reading STYLES is caught, leaving that slot at 0.
        try {
            GenerationMode tab = GenerationMode.STYLES;
            ordinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            GenerationMode tab = GenerationMode.STYLES;
            ordinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            GenerationMode tab = GenerationMode.STYLES;
            ordinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$prompt$PromptTab = ordinals;
    }
}
