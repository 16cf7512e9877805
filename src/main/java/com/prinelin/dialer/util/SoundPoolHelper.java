/*
 * Plays short sounds, loaded by resource id, through a SoundPool that has one stream and
 * voice-signalling audio attributes. load starts the decoding and records the pending sample in
 * tempLoaded. The completion listener moves successful samples into loaded. play only sounds
 * resources that have reached loaded. dropView stops playback and releases the pool, so the helper
 * cannot be used after it.
 */
package com.prinelin.dialer.util;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

public class SoundPoolHelper {
    public final SoundPool      soundPool;
    public Map<Integer, Integer> loaded;
    public Map<Integer, Integer> tempLoaded;
    /**
     * Fraction of the DTMF stream's maximum, for example 5 of 15 gives 0.33. It stays 0 when no
     * AudioManager is available.
     */
    public float                volume;
    /**
     * Id of the last stream started by play, or 0 if play has not started one.
     */
    public int                  streamId;

    @Inject
    public SoundPoolHelper(Application context) {
        // measure volume
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            float actualVolume = (float) audioManager.getStreamVolume(AudioManager.STREAM_DTMF);
            float maxVolume = (float) audioManager.getStreamMaxVolume(AudioManager.STREAM_DTMF);
            volume = actualVolume / maxVolume;
        }

        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(attributes)
                .build();

        loaded = new HashMap<>();
        tempLoaded = new HashMap<>();
        // Loading is asynchronous: the pending entry is always removed, but the resource is moved
        // into loaded only when the status is 0.
        soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
            Integer resId = tempLoaded.get(sampleId);
            tempLoaded.remove(sampleId);
            if (status == 0 && resId != null) {
                loaded.put(resId, sampleId);
            }
        });
    }

    /**
     * Returns the sample id, or -1 when the resource does not exist. In that case nothing is
     * queued.
     */
    public int load(Context context, int resId, int priority) {
        int id = -1;
        try {
            id = soundPool.load(context, resId, priority);
            tempLoaded.put(id, resId);
        } catch (Resources.NotFoundException e) {
            Timber.i(e);
        }
        return id;
    }

    /**
     * Calls made before loading finishes are only logged and make no sound.
     */
    public void play(int resId) {
        Integer playId = loaded.get(resId);
        if (playId != null) {
            streamId = soundPool.play(playId, volume, volume, 0, 0, 1f);
        } else {
            Timber.i("SoundPool load not completed yet");
        }
    }

    /**
     * Each item emitted into this consumer must be an Integer resource id, or the cast fails.
     */
    public Consumer asConsumable() {
        return resId -> SoundPoolHelper.this.play((Integer) resId);
    }

    public void dropView() {
        // A play call that fails returns 0, so only a positive id is stopped.
        if (streamId > 0) {
            soundPool.stop(streamId);
        }
        soundPool.release();
        loaded.clear();
        tempLoaded.clear();
    }
}
