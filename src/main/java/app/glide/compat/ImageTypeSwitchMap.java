/*
 * Holds a lookup table for switch statements that maps each Glide ImageType ordinal to a case
 * number. WEBP maps to 1, WEBP_A to 2 and ANIMATED_WEBP to 3, and every other type stays 0.
 */
package app.glide.compat;

import com.bumptech.glide.load.ImageHeaderParser;

public abstract class ImageTypeSwitchMap {

    public static final int[] $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType = new int[ImageHeaderParser.ImageType.values().length];

    static {
        // Each entry is set in its own try, so if an enum constant is absent at run time, only
        // that slot stays 0 and class initialization still succeeds.
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.WEBP_A.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$bumptech$glide$load$ImageHeaderParser$ImageType[ImageHeaderParser.ImageType.ANIMATED_WEBP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
