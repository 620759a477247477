/*
 * Static hook that passes an AudioAttributes builder and an int to an external helper.
 */
package audio;

import android.media.AudioAttributes;

import com.google.android.gms.internal.ads.lq;

public abstract class AudioAttributesCompat {
    public static void applyAttribute(AudioAttributes.Builder builder, int value) {
        lq.d(builder, value);
    }
}
