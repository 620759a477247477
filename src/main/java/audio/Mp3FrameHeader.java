/*
 * Mutable record of MPEG audio frame header values, filled by either of two constructors or by
 * parseHeader from a 32-bit header word. parseHeader returns false for invalid headers. On success
 * it overwrites mode, data, sampleRate, samplesPerFrame, bitrate, frameSize and channelMode using
 * JsonResponseReader's tables.
 */
package audio;

import app.ads2.JsonResponseReader;

import java.io.Serializable;

public final class Mp3FrameHeader {
    public int mode;
    public int frameSize;
    public int sampleRate;
    public int channelMode;
    public int bitrate;
    public int samplesPerFrame;
    /**
     * Holds a byte array or a String depending on the constructor; parseHeader replaces it with
     * the table entry chosen by layer.
     */
    public Serializable data;

    public Mp3FrameHeader(int mode, int frameSize, int sampleRate, int channelMode, int bitrate, int samplesPerFrame, byte[] data) {
        this.mode = mode;
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.channelMode = channelMode;
        this.bitrate = bitrate;
        this.samplesPerFrame = samplesPerFrame;
        this.data = data;
    }

    public Mp3FrameHeader(String data, int mode, int sampleRate, int frameSize, int channelMode, int bitrate, int samplesPerFrame) {
        this.data = data;
        this.mode = mode;
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.channelMode = channelMode;
        this.bitrate = bitrate;
        this.samplesPerFrame = samplesPerFrame;
    }

    public final boolean parseHeader(int header) {
        // the 11 frame sync bits must all be set
        if ((header & 0xFFE00000) != 0xFFE00000) {
            return false;
        }
        // Bits 20 and 19 hold the version; the value 1 is rejected.
        int version = header >>> 19 & 3;
        if (version == 1) {
            return false;
        }
        // Bits 18 and 17 hold the layer; 0 is rejected, so later branches only see 1, 2 or 3.
        int layer = header >>> 17 & 3;
        if (layer == 0) {
            return false;
        }
        int bitrateIndex = header >>> 12 & 15;
        // Indexes 0 and 15 are rejected, so the rate tables are read at positions 0 to 13 through
        // bitrateIndex - 1.
        if (bitrateIndex != 0 && bitrateIndex != 15) {
            int sampleRateIndex = header >>> 10 & 3;
            if (sampleRateIndex == 3) {
                return false;
            }
            this.mode = version;
            this.data = JsonResponseReader.TYPES_BY_LAYER[3 - layer];
            int baseRate = JsonResponseReader.SAMPLE_RATES[sampleRateIndex];
            this.sampleRate = baseRate;
            // Version 3 keeps the table rate, version 2 halves it and version 0 quarters it.
            if (version == 2) {
                this.sampleRate = baseRate / 2;
            } else if (version == 0) {
                this.sampleRate = baseRate / 4;
            }
            int padding = header >>> 9 & 1;
            // Samples per frame: layer 3 uses 384 and layer 2 uses 1152. Layer 1 uses 1152 for
            // version 3 and 576 otherwise.
            int samples = 1152;
            if (layer != 1) {
                if (layer != 2) {
                    if (layer != 3) {
                        throw new IllegalArgumentException();
                    }
                    samples = 384;
                }
            } else if (version != 3) {
                samples = 576;
            }
            this.samplesPerFrame = samples;
            if (layer == 3) {
                if (version == 3) {
                    this.bitrate = JsonResponseReader.LAYER1_RATES_V1[bitrateIndex - 1];
                } else {
                    this.bitrate = JsonResponseReader.LAYER1_RATES_V2[bitrateIndex - 1];
                }
                // Length counted in 4-byte slots: a bitrate of 32000 at 32000 Hz without padding
                // gives (32000 * 12 / 32000 + 0) * 4 = 48 bytes.
                this.frameSize = (this.bitrate * 12 / this.sampleRate + padding) * 4;
            } else if (version == 3) {
                if (layer == 2) {
                    this.bitrate = JsonResponseReader.LAYER2_RATES_V1[bitrateIndex - 1];
                } else {
                    this.bitrate = JsonResponseReader.LAYER3_RATES_V1[bitrateIndex - 1];
                }
                // Example: a bitrate of 128000 at 44100 Hz gives 18432000 / 44100 = 417 by integer
                // division, plus the padding bit.
                this.frameSize = this.bitrate * 144 / this.sampleRate + padding;
            } else {
                this.bitrate = JsonResponseReader.RATES_V2[bitrateIndex - 1];
                // Versions other than 3 share one bitrate table, and layer 1 halves the multiplier
                // to 72.
                this.frameSize = (layer == 1 ? 72 : 144) * this.bitrate / this.sampleRate + padding;
            }
            // A channel mode field of 3 counts as one channel; every other value counts as two.
            this.channelMode = (header >> 6 & 3) == 3 ? 1 : 2;
            return true;
        }
        return false;
    }
}
