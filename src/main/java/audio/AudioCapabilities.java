/*
 * Records which audio encodings an output accepts and its channel limit, and turns a track format
 * into an encoding and channel configuration pair, or null. The constructor keeps a sorted copy of
 * the encodings so that membership can be tested with binary search. getEncodingAndChannelConfig
 * checks the static table, falls back between certain encodings, and settles the channel count
 * from the format, the platform or the table. It then applies SDK and device adjustments and asks
 * BuildInfo for the configuration.
 */
package audio;

import android.util.Pair;

import collections.FrozenMap;
import com.google.android.gms.internal.ads.dp;

import media.TrackFormat;
import utils.BuildInfo;
import utils.MimeLookup;

import java.util.Arrays;

public final class AudioCapabilities {
    /**
     * Its keys decide which encodings are considered at all, and below SDK 29 its values supply
     * the channel count.
     */
    public static final FrozenMap ENCODING_CHANNEL_MAP;
    public static final AudioCapabilities DEFAULT_CAPABILITIES;
    public static final AudioCapabilities SURROUND_CAPABILITIES;

    public final int[] supportedEncodings;
    public final int maxChannelCount;

    static {
        int[] encodings = new int[]{2};
        DEFAULT_CAPABILITIES = new AudioCapabilities(encodings, 8);

        int[] encodingsWithSurround = new int[]{2, 5, 6};
        SURROUND_CAPABILITIES = new AudioCapabilities(encodingsWithSurround, 8);

        dp channelMapBuilder = new dp(4);
        channelMapBuilder.m(5, 6);
        channelMapBuilder.m(17, 6);
        channelMapBuilder.m(7, 6);
        channelMapBuilder.m(18, 6);
        channelMapBuilder.m(6, 8);
        channelMapBuilder.m(8, 8);
        channelMapBuilder.m(14, 8);
        ENCODING_CHANNEL_MAP = channelMapBuilder.k();
    }

    /**
     * A null array becomes an empty one, for which every binarySearch misses, so every lookup
     * returns null.
     */
    public AudioCapabilities(int[] encodings, int maxChannelCount) {
        if (encodings != null) {
            supportedEncodings = Arrays.copyOf(encodings, encodings.length);
            // Sorting is required because every later membership test uses Arrays.binarySearch.
            Arrays.sort(supportedEncodings);
        } else {
            supportedEncodings = new int[0];
        }
        this.maxChannelCount = maxChannelCount;
    }

    public final android.util.Pair getEncodingAndChannelConfig(TrackFormat format) {

        String mimeType = format.mimeType;
        // Fails with a NullPointerException when the format has no mime type.
        mimeType.getClass();
        int encoding = MimeLookup.getEncoding(mimeType, format.codecs);
        if (!ENCODING_CHANNEL_MAP.containsKey(encoding)) {
            return null;
        } else {
            // Encoding 18 drops to 6 and 8 drops to 7 when unsupported. For example, once past the
            // table check with supported encodings {2, 5, 6}, 18 becomes 6 and is accepted, while
            // 8 becomes 7 and is rejected just below.
            if (encoding == 18 && Arrays.binarySearch(supportedEncodings, 18) < 0) {
                encoding = 6;
            } else if (encoding == 8 && Arrays.binarySearch(supportedEncodings, 8) < 0) {
                encoding = 7;
            }

            int channelCount = format.channelCount;
            if (Arrays.binarySearch(supportedEncodings, encoding) < 0) {
                return null;
            } else if (format.channelCount != -1 && encoding != 18) {
                if (format.channelCount > maxChannelCount) {
                    return null;
                }
            } else {
                int sampleRate = format.sampleRate;
                // An unknown sample rate is assumed to be 48000 for the platform query.
                if (sampleRate == -1) {
                    sampleRate = 48000;
                }

                if (BuildInfo.SDK_INT >= 29) {
                    channelCount = ChannelCounts.maxChannelCount(encoding, sampleRate);
                } else {
                    channelCount = (java.lang.Integer) ENCODING_CHANNEL_MAP.getOrDefault(encoding, 0);
                }
            }

            // At SDK 28 and below, 7 channels are raised to 8 and 3 to 5 channels to 6 before the
            // configuration lookup.
            if (BuildInfo.SDK_INT <= 28) {
                if (channelCount == 7) {
                    channelCount = 8;
                } else if (channelCount == 3 || channelCount == 4 || channelCount == 5) {
                    channelCount = 6;
                }
            }

            if (BuildInfo.SDK_INT <= 26 && "fugu".equals(BuildInfo.DEVICE) && channelCount == 1) {
                channelCount = 2;
            }

            int channelConfig = BuildInfo.getChannelConfig(channelCount);
            // A configuration of 0 is treated as unusable and yields null.
            if (channelConfig == 0) {
                return null;
            } else {
                return Pair.create(encoding, channelConfig);
            }
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AudioCapabilities)) {
            return false;
        }
        AudioCapabilities other = (AudioCapabilities) obj;
        // Equal when the sorted encoding arrays match element by element and the channel limits
        // agree, matching what hashCode combines.
        return !Arrays.equals(this.supportedEncodings, other.supportedEncodings) || this.maxChannelCount != other.maxChannelCount ? false : true;
    }

    @Override
    public final int hashCode() {
        return 31 * Arrays.hashCode(supportedEncodings) + this.maxChannelCount;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AudioCapabilities[");
        builder.append("maxChannelCount=");
        builder.append(this.maxChannelCount);
        builder.append(", supportedEncodings=");
        builder.append(Arrays.toString(this.supportedEncodings));
        builder.append("]");

        return builder.toString();
    }
}
