/*
 * Immutable set of five audio parameters with value equality, plus a lazily built
 * NotificationHelper whose attributes field AudioTrackHolder casts to AudioAttributes. DEFAULT is
 * built once in the static block.
 */
package audio;

import androidx.recyclerview.widget.l1_2;
import media.Persistable;
import notifications.NotificationHelper;
import utils.BuildInfo;

public final class AudioFormatInfo implements Persistable {
    public static final AudioFormatInfo DEFAULT;

    public final int sampleRate;
    public final int encoding;
    public final int channelCount;
    public final int flags;
    public final int contentType;

    public NotificationHelper attributesCache;

    static {
        l1_2 builder = new l1_2(2);
        // The builder values are taken positionally as sampleRate, channelCount, encoding,
        // contentType and flags, following the constructor's parameter order rather than the field
        // declaration order.
        DEFAULT = new AudioFormatInfo(builder.a, builder.b, builder.c, builder.d, builder.e);
        // The keyFor results are discarded; only the calls themselves run.
        BuildInfo.keyFor(0);
        BuildInfo.keyFor(1);
        BuildInfo.keyFor(2);
        BuildInfo.keyFor(3);
        BuildInfo.keyFor(4);
    }

    public AudioFormatInfo(int sampleRate, int channelCount, int encoding, int contentType, int flags) {
        this.sampleRate = sampleRate;
        this.channelCount = channelCount;
        this.encoding = encoding;
        this.contentType = contentType;
        this.flags = flags;
    }

    public final NotificationHelper getAudioAttributes() {
        // Built on the first request; every later call returns that same instance.
        if (this.attributesCache == null) {
            this.attributesCache = new NotificationHelper(this, 0);
        }
        return this.attributesCache;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so an instance never equals an object of any other class.
        if (obj == null || AudioFormatInfo.class != obj.getClass()) {
            return false;
        }

        AudioFormatInfo other = (AudioFormatInfo) obj;
        if (this.sampleRate != other.sampleRate || this.channelCount != other.channelCount || this.encoding != other.encoding || this.contentType != other.contentType || this.flags != other.flags) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Each field is folded in with another factor of 31, so the same values placed in
        // different fields generally hash differently.
        int result = (31 * 17) + this.sampleRate;
        result = (31 * result) + this.channelCount;
        result = (31 * result) + this.encoding;
        result = (31 * result) + this.contentType;
        result = (31 * result) + this.flags;

        return result;
    }
}
