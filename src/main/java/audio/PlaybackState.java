/*
 * Mutable playback settings that start from DEFAULT_CAPABILITIES, volume 0 and the shared
 * EMPTY_STATE; listener stays null and both flags false until set.
 */
package audio;

import listeners.PlaybackListener;

public final class PlaybackState {

    public AudioCapabilities config;
    public PlaybackListener listener;
    public final StateConfig stateHolder;
    public int volume;
    public boolean playing;
    public boolean paused;

    public PlaybackState() {
        this.config = AudioCapabilities.DEFAULT_CAPABILITIES;
        this.volume = 0;
        this.stateHolder = LazyStateHolder.EMPTY_STATE;
    }
}
