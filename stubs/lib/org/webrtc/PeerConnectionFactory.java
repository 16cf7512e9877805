/*
 * Stand-in for the WebRTC media engine (package org.webrtc), whose native library only loads on
 * Android devices: the types and members the VoIP client calls, acting as an engine that connects
 * at once. See PeerConnection.
 */
package org.webrtc;

import android.content.Context;

import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes peer connections, streams, sources and tracks. Like the real engine it has a signaling
 * thread of its own, on which every observer callback of its peer connections runs.
 */
public class PeerConnectionFactory {

    private static volatile boolean initialized;

    public static class InitializationOptions {
        final Context applicationContext;

        private InitializationOptions(Context applicationContext) {
            this.applicationContext = applicationContext;
        }

        public static Builder builder(Context applicationContext) {
            return new Builder(applicationContext);
        }

        public static class Builder {
            private final Context applicationContext;

            Builder(Context applicationContext) {
                this.applicationContext = applicationContext;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(applicationContext);
            }
        }
    }

    public static class Options {
        public static final int ADAPTER_TYPE_LOOPBACK = 1 << 4;
        public int networkIgnoreMask;
        public boolean disableEncryption;
        public boolean disableNetworkMonitor;
    }

    public static class Builder {
        private Options options;
        private AudioDeviceModule audioDeviceModule;

        private Builder() {
        }

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setAudioDeviceModule(AudioDeviceModule audioDeviceModule) {
            this.audioDeviceModule = audioDeviceModule;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before"
                        + " creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory(options, audioDeviceModule);
        }
    }

    /**
     * Only sets the flag that createPeerConnectionFactory checks. The options and their context
     * are ignored, whereas the real initialize also loads and sets up the native library.
     */
    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    final Options options;
    final AudioDeviceModule audioDeviceModule;
    final ExecutorService signalingThread;
    private volatile Thread thread;

    private PeerConnectionFactory(Options options, AudioDeviceModule audioDeviceModule) {
        this.options = options;
        this.audioDeviceModule = audioDeviceModule;
        this.signalingThread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "signaling_thread");
            t.setDaemon(true);
            thread = t;
            return t;
        });
    }

    boolean onSignalingThread() {
        return Thread.currentThread() == thread;
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration rtcConfig,
                                               PeerConnection.Observer observer) {
        return new PeerConnection(this, rtcConfig, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource(constraints);
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id, source);
    }

    /** Media starts (true) or stops (false) flowing through the audio device. */
    void audioRunning(boolean running) {
        if (audioDeviceModule instanceof JavaAudioDeviceModule) {
            ((JavaAudioDeviceModule) audioDeviceModule).setRunning(running);
        }
    }

    /**
     * No native factory is freed here. Disposing only stops the audio module, which fires its stop
     * callbacks, and lets the signaling thread finish its queued tasks.
     */
    public void dispose() {
        audioRunning(false);
        signalingThread.shutdown();
    }
}
