/*
 * Content observer that turns music-stream volume into a ratio from 0 to 1 and pushes changes to
 * ad sessions. onChange re-reads the ratio and acts only when it differs from the cached value. It
 * then stores the ratio in the shared VolumeState and sends "setDeviceVolume" to each active
 * session's web view. Callbacks run on the handler given to the constructor.
 */
package app.ads2;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;

import bridge.JsExecutor;
import common.VolumeSink;

import java.util.Collection;
import java.util.Iterator;

public final class VolumeObserver extends ContentObserver {
    public final AudioManager audioManager;
    public final Context context;
    public final VolumeSink sink;
    public final VolumeState volumeState;
    /**
     * Last ratio sent. It starts at 0.0, so a first reading of zero sends nothing.
     */
    public float volume;

    public VolumeObserver(Handler handler, Context context, VolumeSink sink, VolumeState volumeState) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.sink = sink;
        this.volumeState = volumeState;
    }

    public final float readVolumeRatio() {
        AudioManager manager = audioManager;
        int volume = manager.getStreamVolume(AudioManager.STREAM_MUSIC);
        int maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        sink.getClass();
        // A zero or negative max avoids division by zero. Example: 7 of 15 gives about 0.467, and
        // the min caps the result at 1.0.
        return (maxVolume <= 0 || volume <= 0) ? 0.0f : Math.min((float) volume / maxVolume, 1.0f);
    }

    public final void notifyVolumeChanged() {
        volumeState.volumeRatio = volume;
        SessionRegistry registry = volumeState.registry;
        // With no registry set, the SessionRegistry singleton is used and cached in the shared
        // state for later calls.
        if (registry == null) {
            VolumeState volumeState = this.volumeState;
            SessionRegistry registry2 = SessionRegistry.INSTANCE;
            volumeState.registry = registry2;
            registry = registry2;
        }
        Collection<OmAdSession> sessions = registry.activeSessions();
        Iterator<OmAdSession> iterator = sessions.iterator();
        while (iterator.hasNext()) {
            OmAdSession session = iterator.next();
            JsExecutor.INSTANCE.execute(session.webSession.getWebView(), "setDeviceVolume", volume, session.webSession.sessionId);
        }
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        float currentVolume = readVolumeRatio();
        boolean changed = currentVolume != volume;
        if (changed) {
            volume = currentVolume;
            notifyVolumeChanged();
        }
    }
}
