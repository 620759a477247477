/*
 * Static hook that forwards an AudioAttributes builder and an int to a helper.
 */
package audio;

import android.media.AudioAttributes;

import com.applovin.impl.yt;

public abstract class AudioAttributesHelper {
    public static void applyAttribute(AudioAttributes.Builder builder, int value) {
        yt.e(builder, value);
    }
}
