/*
 * Holds the media settings of one connection as thirteen public final fields. Readers take the
 * fields directly, and no field can change once the constructor has run. The constructor only
 * copies its arguments into the fields of the same names. It performs no checks or conversions.
 */
package com.gh.client.impl.media;

/**
 * The media settings of one connection, fixed when it is created (MediaManager builds them for
 * an audio call).
 */
public class ConnectionParameters {
    public final boolean videoCallEnabled;
    public final boolean loopback;
    public final int videoWidth;
    public final int videoHeight;
    public final int videoFps;
    public final int videoStartBitrate;
    public final String videoCodec;
    public final boolean videoCodecHwAcceleration;
    public final boolean captureToTexture;
    public final int audioStartBitrate;
    public final String audioCodec;
    public final boolean noAudioProcessing;
    public final boolean aecDump;

    /**
     * The arguments are positional and many share a type: six booleans, five ints and two Strings.
     * Swapping two arguments of the same type still compiles, so callers must follow the field
     * order. No value is checked, so a null codec name or a zero size is stored as given.
     */
    public ConnectionParameters(boolean videoCallEnabled, boolean loopback, int videoWidth,
                                int videoHeight, int videoFps, int videoStartBitrate,
                                String videoCodec, boolean videoCodecHwAcceleration,
                                boolean captureToTexture, int audioStartBitrate, String audioCodec,
                                boolean noAudioProcessing, boolean aecDump) {
        this.videoCallEnabled = videoCallEnabled;
        this.loopback = loopback;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoFps = videoFps;
        this.videoStartBitrate = videoStartBitrate;
        this.videoCodec = videoCodec;
        this.videoCodecHwAcceleration = videoCodecHwAcceleration;
        this.captureToTexture = captureToTexture;
        this.audioStartBitrate = audioStartBitrate;
        this.audioCodec = audioCodec;
        this.noAudioProcessing = noAudioProcessing;
        this.aecDump = aecDump;
    }
}
