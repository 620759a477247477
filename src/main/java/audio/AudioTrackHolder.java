/*
 * Holds the configuration chosen for one audio output and creates the platform AudioTrack from it.
 * createAudioTrack calls createAudioTrackInternal, which picks the builder, the attributes
 * constructor or the legacy stream-type constructor by SDK level. The track is accepted only in
 * state 1. Construction errors and other states become AudioTrackInitException, and every
 * throwable leaves unchanged through sneakyThrow.
 */
package audio;

import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioTrack;

import media.TrackFormat;
import utils.BuildInfo;

public final class AudioTrackHolder {
    public final TrackFormat format;
    public final int channelConfig;
    public final int encoding;
    public final int outputChannels;
    public final int bufferSize;
    public final int outputEncoding;
    public final int bufferBytes;
    public final ProcessingStage[] channelMap;
    public final int sampleRate;

    public AudioTrackHolder(TrackFormat format, int sampleRate, int channelConfig, int encoding, int outputChannels, int bufferSize, int outputEncoding, int bufferBytes, ProcessingStage[] channelMap) {
        this.format = format;
        this.sampleRate = sampleRate;
        this.channelConfig = channelConfig;
        this.encoding = encoding;
        this.outputChannels = outputChannels;
        this.bufferSize = bufferSize;
        this.outputEncoding = outputEncoding;
        this.bufferBytes = bufferBytes;
        this.channelMap = channelMap;
    }

    public final AudioTrack createAudioTrack(boolean offloadingEnabled, AudioFormatInfo format, int sessionId) {
        AudioTrack audioTrack;
        try {
            int trackBufferSize = this.bufferBytes;
            // This local is a copy of channelConfig. The bufferSize == 1 flag handed to the
            // exception is the same channelConfig == 1 test that the SDK 29 path gives to
            // setOffloadedPlayback.
            int bufferSize = this.channelConfig;
            try {
                audioTrack = createAudioTrackInternal(offloadingEnabled, format, sessionId);
            } catch (UnsupportedOperationException | IllegalArgumentException exception) {
                // Construction failures are reported with state 0, and the caught exception is
                // passed along.
                AudioTrackInitException error
                        = new AudioTrackInitException(0, this.outputChannels, this.bufferSize, trackBufferSize, this.format, bufferSize == 1, exception);
                throw error;
            }
            int state = audioTrack.getState();
            if (state == 1) {
                return audioTrack;
            } else {
                // A track in any other state is released before throwing so it holds no platform
                // resources. A failure during release is swallowed so that the init error is what
                // surfaces.
                try {
                    audioTrack.release();
                } catch (Exception e) {
                }
                AudioTrackInitException error2 = new AudioTrackInitException(state, this.outputChannels, this.bufferSize, trackBufferSize, this.format, bufferSize == 1, null);
                throw error2;
            }
        } catch (Throwable throwable) {
            // AudioTrackInitException and any other throwable pass through here as the same
            // object, because sneakyThrow rethrows without wrapping.
            throw sneakyThrow(throwable);
        }
    }

    public final AudioTrack createAudioTrackInternal(boolean offloadingEnabled, AudioFormatInfo format, int sessionId) {
        int sdkVersion = BuildInfo.SDK_INT;
        int trackBufferSize = this.outputEncoding;
        if (sdkVersion >= 29) {
            // At SDK 29 and above the builder also sets the session id and turns on offloaded
            // playback when channelConfig is 1.
            android.media.AudioFormat audioFormat = AudioOutput.buildFormat(this.outputChannels, this.bufferSize, trackBufferSize);
            AudioAttributes audioAttributes = buildAudioAttributes(format, offloadingEnabled);
            return new AudioTrack.Builder().setAudioAttributes(audioAttributes).setAudioFormat(audioFormat).setTransferMode(1).setBufferSizeInBytes(this.bufferBytes).setSessionId(sessionId).setOffloadedPlayback(this.channelConfig == 1).build();
        } else if (sdkVersion >= 21) {
            android.media.AudioFormat audioFormat = AudioOutput.buildFormat(this.outputChannels, this.bufferSize, trackBufferSize);
            AudioAttributes audioAttributes = buildAudioAttributes(format, offloadingEnabled);
            // Mode 1 matches the builder's setTransferMode(1), so both newer paths request the
            // same transfer mode.
            return new AudioTrack(audioAttributes, audioFormat, this.bufferBytes, 1, sessionId);
        } else {
            // Below SDK 21 the stream type comes from the format's encoding field. outputChannels,
            // bufferSize and outputEncoding fill the platform constructor's sample rate, channel
            // mask and audio format positions.
            int audioEncoding = BuildInfo.getStreamType(format.encoding);
            // A session id of 0 selects the constructor without a session argument.
            if (sessionId == 0) {
                return new AudioTrack(audioEncoding, this.outputChannels, this.bufferSize, trackBufferSize, this.bufferBytes, 1);
            } else {
                return new AudioTrack(audioEncoding, this.outputChannels, this.bufferSize, trackBufferSize, this.bufferBytes, 1, sessionId);
            }
        }
    }

    public static AudioAttributes buildAudioAttributes(AudioFormatInfo format, boolean offloadingEnabled) {
        // When offloading, the format's cached attributes are ignored and the same fixed set is
        // built each time.
        if (offloadingEnabled) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(3).setFlags(16).setUsage(1).build();
            return audioAttributes;
        }
        // Relies on NotificationHelper's attributes field holding an AudioAttributes; the cast
        // fails otherwise.
        return (AudioAttributes) format.getAudioAttributes().attributes;
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException
    sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
