/*
 * Stand-in for the WebRTC media engine (package org.webrtc), whose native library only loads on
 * Android devices: the types and members the VoIP client calls, acting as an engine that connects
 * at once. See PeerConnection.
 */
package org.webrtc.audio;

import android.content.Context;

/**
 * Audio device module with error and state callbacks. Recording and playout start with a
 * connected call and stop when it ends (see org.webrtc.PeerConnection); nothing here fails.
 */
public class JavaAudioDeviceModule implements AudioDeviceModule {

    public enum AudioRecordStartErrorCode { AUDIO_RECORD_START_EXCEPTION, AUDIO_RECORD_START_STATE_MISMATCH }

    public enum AudioTrackStartErrorCode { AUDIO_TRACK_START_EXCEPTION, AUDIO_TRACK_START_STATE_MISMATCH }

    public interface AudioRecordErrorCallback {
        void onWebRtcAudioRecordInitError(String errorMessage);

        void onWebRtcAudioRecordStartError(AudioRecordStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioRecordError(String errorMessage);
    }

    public interface AudioTrackErrorCallback {
        void onWebRtcAudioTrackInitError(String errorMessage);

        void onWebRtcAudioTrackStartError(AudioTrackStartErrorCode errorCode, String errorMessage);

        void onWebRtcAudioTrackError(String errorMessage);
    }

    public interface AudioRecordStateCallback {
        void onWebRtcAudioRecordStart();

        void onWebRtcAudioRecordStop();
    }

    public interface AudioTrackStateCallback {
        void onWebRtcAudioTrackStart();

        void onWebRtcAudioTrackStop();
    }

    public static Builder builder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private AudioRecordErrorCallback audioRecordErrorCallback;
        private AudioTrackErrorCallback audioTrackErrorCallback;
        private AudioRecordStateCallback audioRecordStateCallback;
        private AudioTrackStateCallback audioTrackStateCallback;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setAudioRecordErrorCallback(AudioRecordErrorCallback callback) {
            audioRecordErrorCallback = callback;
            return this;
        }

        public Builder setAudioTrackErrorCallback(AudioTrackErrorCallback callback) {
            audioTrackErrorCallback = callback;
            return this;
        }

        public Builder setAudioRecordStateCallback(AudioRecordStateCallback callback) {
            audioRecordStateCallback = callback;
            return this;
        }

        public Builder setAudioTrackStateCallback(AudioTrackStateCallback callback) {
            audioTrackStateCallback = callback;
            return this;
        }

        public JavaAudioDeviceModule createAudioDeviceModule() {
            return new JavaAudioDeviceModule(this);
        }
    }

    private final AudioRecordStateCallback audioRecordStateCallback;
    private final AudioTrackStateCallback audioTrackStateCallback;
    private boolean running;

    /**
     * Only the two state callbacks are kept. The context and both error callbacks given to the
     * builder are dropped, so unlike the real module, no init, start or runtime audio error is
     * ever reported.
     */
    private JavaAudioDeviceModule(Builder builder) {
        audioRecordStateCallback = builder.audioRecordStateCallback;
        audioTrackStateCallback = builder.audioTrackStateCallback;
    }

    /** Called by the engine when media starts (true) or stops (false) flowing. */
    public synchronized void setRunning(boolean run) {
        // A repeated call with the same value does nothing, so each start or stop callback fires
        // once per change. The real module has no such public method, since recording and playout
        // there are driven from native code.
        if (running == run) {
            return;
        }
        running = run;
        if (run) {
            if (audioRecordStateCallback != null) audioRecordStateCallback.onWebRtcAudioRecordStart();
            if (audioTrackStateCallback != null) audioTrackStateCallback.onWebRtcAudioTrackStart();
        } else {
            if (audioRecordStateCallback != null) audioRecordStateCallback.onWebRtcAudioRecordStop();
            if (audioTrackStateCallback != null) audioTrackStateCallback.onWebRtcAudioTrackStop();
        }
    }

    @Override
    public void release() {
        setRunning(false);
    }
}
