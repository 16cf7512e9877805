/*
 * Keeps audio playback state per message id so it can be read back later. Writes are kept only
 * while saving is enabled, and reads of an unknown id fall back to a zeroed state.
 */
package com.prinelin.dialer.ui.util;

import java.util.HashMap;
import java.util.Map;

public class ChatAudioStateMediator {

    private Map<String, AudioState> map;
    /**
     * False by default, so put calls are ignored until setSaveState(true).
     */
    private boolean saveState;

    public ChatAudioStateMediator() {
        map = new HashMap<>();
    }

    public void put(String textMessageId, AudioState imagePresenterAudioState) {
        // With saving off, put drops the state, while remove and clearAll still act on the map.
        if (saveState)
            map.put(textMessageId, imagePresenterAudioState);
    }

    public void remove(String textMessageId) {
        map.remove(textMessageId);
    }

    public void clearAll() {
        map.clear();
    }

    public void setSaveState(boolean saveState) {
        this.saveState = saveState;
    }

    public AudioState getState(String messageId) {
        AudioState audioState = map.get(messageId);
        // An unknown id gets a new AudioState(0, false, 0) that is not stored, so changing it
        // leaves the map as it was.
        if (audioState == null) {
            audioState = new AudioState(0, false, 0);
        }
        return audioState;
    }

    /**
     * Fields are public and mutable, and getState returns the stored instance itself, so changes
     * to it are seen by later reads.
     */
    public static class AudioState {
        public int progress;
        public boolean running;
        public int maxProgress;

        public AudioState(int progress, boolean running, int maxProgress) {
            this.progress = progress;
            this.running = running;
            this.maxProgress = maxProgress;
        }

        @Override
        public String toString() {
            return "AudioState{" +
                    "progress=" + progress +
                    ", running=" + running +
                    '}';
        }
    }
}
