/*
 * Holds the process-wide video settings for a WebRTC call. init copies the enable flag and codec
 * choice from ConnectionParameters, createMediaConstraints turns the requested resolution and
 * frame rate into capped mandatory constraints, and isHDVideo reads them back. State lives in one
 * lazily created instance, and createVideoTrack refuses to proceed until init has marked it ready.
 * reset(true) discards the settings, while close disposes the video source and keeps them, so a
 * later call can reuse them.
 */
package com.gh.client.impl.media;

import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;

import javax.microedition.khronos.egl.EGLContext;

import org.webrtc.MediaCodecVideoEncoder;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoRenderer;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;

public class VideoResource implements MediaResource {

    private static final Logger logger = Logger.getLogger(VideoResource.class);

    /**
     * Created on the first getInstance call and never replaced once created.
     */
    private static VideoResource instance = null;

    public static final String VIDEO_TRACK_ID = "VideoTrack0";

    private static final int HD_VIDEO_WIDTH = 1280;
    private static final int HD_VIDEO_HEIGHT = 720;
    private static final int MAX_VIDEO_WIDTH = 1280;
    private static final int MAX_VIDEO_HEIGHT = 720;
    private static final int MAX_VIDEO_FPS = 30;

    private static final String FIELD_TRIAL_AUTOMATIC_RESIZE =
            "WebRTC-MediaCodecVideoEncoder-AutomaticResize/Enabled/";
    private static final String VIDEO_CODEC_PARAM_START_BITRATE = "x-google-start-bitrate";
    private static final String MAX_VIDEO_WIDTH_CONSTRAINT = "maxWidth";
    private static final String MIN_VIDEO_WIDTH_CONSTRAINT = "minWidth";
    private static final String MAX_VIDEO_HEIGHT_CONSTRAINT = "maxHeight";
    private static final String MIN_VIDEO_HEIGHT_CONSTRAINT = "minHeight";
    private static final String MAX_VIDEO_FPS_CONSTRAINT = "maxFrameRate";
    private static final String MIN_VIDEO_FPS_CONSTRAINT = "minFrameRate";
    public static final String VIDEO_CODEC_VP8 = "VP8";
    public static final String VIDEO_CODEC_VP9 = "VP9";
    public static final String VIDEO_CODEC_H264 = "H264";

    private static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";

    /**
     * Copied from ConnectionParameters by init; it gates track creation, the HD check and camera
     * switching.
     */
    private boolean videoCallEnabled;

    private int numberOfCameras;
    private VideoSource videoSource;
    /**
     * Only a flag: stopping and starting do not touch the VideoSource object itself.
     */
    private boolean videoSourceStopped;
    private String preferredVideoCodec;
    private boolean renderVideo;
    private VideoTrack videoTrack;
    private VideoCapturer videoCapturerAndroid;
    private VideoCapturer videoCapturer;

    MediaConstraints videoConstraints;

    private PeerConnectionFactory pcf;
    ConnectionParameters connectionParameters;
    VideoRenderer.Callbacks localRenderer;
    /**
     * True only after init ran with video enabled; cleared by reset(true).
     */
    boolean init = false;

    public static VideoResource getInstance() {
        if (instance == null) {
            // The log level is taken from settings only when the instance is first created.
            logger.setLogLevel(GHSettings.getInstance().getLogLevel());
            instance = new VideoResource();
        }
        return instance;
    }

    @Override
    public void init(PeerConnectionFactory pcf, ConnectionParameters connectionParameters) {
        this.pcf = pcf;
        this.connectionParameters = connectionParameters;
        videoCallEnabled = connectionParameters.videoCallEnabled;
        logger.d("Video GHCall Enabled: " + videoCallEnabled);

        if (videoCallEnabled) {
            renderVideo = true;
            // VP8 is the default; only exact, case-sensitive matches of "VP9" or "H264" change it,
            // so "vp9" or any other string keeps VP8.
            preferredVideoCodec = VIDEO_CODEC_VP8;

            if(connectionParameters.videoCodec != null){
                if (connectionParameters.videoCodec.equals(VIDEO_CODEC_VP9)){
                    preferredVideoCodec = VIDEO_CODEC_VP9;
                }else if (connectionParameters.videoCodec.equals(VIDEO_CODEC_H264)){
                    preferredVideoCodec = VIDEO_CODEC_H264;
                }
            }

            // Left false when video is disabled, so createVideoTrack rejects calls after an init
            // with video off.
            init = true;
            logger.d("Pereferred video codec: " + preferredVideoCodec);
        }
    }


    public  boolean isVideoCallEnabled(){
        logger.d("isVideoCallEnabled?: " + videoCallEnabled);
        return videoCallEnabled;
    }

    public String getPreferredVideoCodec(){
        return preferredVideoCodec;
    }


    @Override
    public MediaConstraints createMediaConstraints(){
        // Constraints are built once and cached until the object is discarded or reset(true)
        // clears them.
        if (videoConstraints != null) {
            return videoConstraints;
        }
        // Reads connectionParameters, so init must have run first.
        logger.w("Camera Check is done video="+videoCallEnabled + "loopback="+connectionParameters.loopback);
        videoConstraints = new MediaConstraints();

        int videoWidth = connectionParameters.videoWidth;
        int videoHeight = connectionParameters.videoHeight;
        // If there is no constraint on dimensions and video is HW accelerated
        if ((videoWidth == 0 || videoHeight == 0)
                && connectionParameters.videoCodecHwAcceleration
                && MediaCodecVideoEncoder.isVp8HwSupported()) {
            // The 640x480 fallback applies only when a dimension is missing and both the hardware
            // flag and VP8 hardware support allow it; otherwise no resolution constraint is added.
            videoWidth = 640;
            videoHeight = 480;
        }
        // Add video resolution constraints.
        if (videoWidth > 0 && videoHeight > 0) {
            // Limit resolution.

            videoWidth = Math.min(videoWidth, MAX_VIDEO_WIDTH);
            videoHeight = Math.min(videoHeight, MAX_VIDEO_HEIGHT);
            // Minimum is the clamped request and maximum is the cap, e.g. 1920x1080 gives minWidth
            // 1280 and minHeight 720, while 640x480 gives minWidth 640 with maxWidth still 1280.
            videoConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair(MIN_VIDEO_WIDTH_CONSTRAINT, Integer.toString(videoWidth)));
            videoConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair(MAX_VIDEO_WIDTH_CONSTRAINT, Integer.toString(MAX_VIDEO_WIDTH)));

            videoConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair(MIN_VIDEO_HEIGHT_CONSTRAINT, Integer.toString(videoHeight)));
            videoConstraints.mandatory.add(
                    new MediaConstraints.KeyValuePair(MAX_VIDEO_HEIGHT_CONSTRAINT, Integer.toString(MAX_VIDEO_HEIGHT)));
        }


        // Add fps min and max.
        int videoFps = connectionParameters.videoFps;
        // Min and max frame rate are equal, pinning the rate, e.g. 60 becomes 30 for both; 0 or
        // less adds no frame-rate constraint.
        if (videoFps > 0) {
            videoFps = Math.min(videoFps, MAX_VIDEO_FPS);
            videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MIN_VIDEO_FPS_CONSTRAINT, Integer.toString(videoFps)));
            videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MAX_VIDEO_FPS_CONSTRAINT, Integer.toString(videoFps)));
        }

        return videoConstraints;
    }


    /**
     * Returns null when video is off or init has not run, returns the cached track when one
     * exists, and otherwise builds the constraints before returning the current track field.
     */
    public VideoTrack createVideoTrack(EGLContext renderEGLContext, VideoRenderer.Callbacks localRenderer) {
        if (!videoCallEnabled) {
            logger.e("videoCall Not Enabled");
            return null;
        }

        if (!init) {
            logger.e("Video Resource not Initalized, call init() before this method");
            return null;
        }

        if (videoTrack != null) {
            return videoTrack;
        }

        if (videoConstraints == null) {
            videoConstraints = createMediaConstraints();
        }
        logger.d("VideoConstraints: " + videoConstraints.toString());
        return videoTrack;
    }

    /**
     * Checks if user is in HD video call
     */
    public boolean isHDVideo() {
        if (!videoCallEnabled) {
            return false;
        }

        int videoWidth = 0;
        int videoHeight = 0;

        // Uses the min width and height entries written by createMediaConstraints; a missing or
        // unparseable entry counts as 0.
        for (MediaConstraints.KeyValuePair cons : videoConstraints.mandatory) {
            if (cons.getKey().equals(MIN_VIDEO_WIDTH_CONSTRAINT)) {
                try {
                    videoWidth = Integer.parseInt(cons.getValue());
                } catch (NumberFormatException e) {
                    logger.e("Can not parse video width from video constraints");
                }
            } else if (cons.getKey().equals(MIN_VIDEO_HEIGHT_CONSTRAINT)) {
                try {
                    videoHeight = Integer.parseInt(cons.getValue());
                } catch (NumberFormatException e) {
                    logger.e("Can not parse video height from video constraints");
                }
            }
        }

        // Compared against 1280*720 = 921600 pixels, e.g. 1280x720 counts as HD while 1024x768 =
        // 786432 does not.
        if (videoWidth * videoHeight >= 1280 * 720) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public void reset(boolean resetAll){
        // A full reset clears the settings, so init must run again; the per-call state below is
        // cleared in both cases.
        if(resetAll){
            init = false;
            preferredVideoCodec = null;
            numberOfCameras = 0;
            videoCallEnabled = false;
            pcf = null;
            connectionParameters = null;
            renderVideo = false;
            videoConstraints = null;
        }
        videoSourceStopped = false;
        videoTrack = null;
        videoCapturer = null;
    }

    /**
     * Close video source
     */
    @Override
    public void close() {
        logger.d("Closing video source.");
        if (videoSource != null) {
            // Nulling after dispose means a second close skips dispose.
            videoSource.dispose();
            videoSource = null;
        }
        // reset(false) keeps codec, constraints and the init flag, so the next call needs no new
        // init.
        reset(false);
    }


    /**
     * Marks the video source as stopped.
     */
    public void stopVideoSource() {
        // Ignored when there is no source or it is already stopped, so repeated calls log only
        // once.
        if (videoSource != null && !videoSourceStopped) {
            logger.d("Stop video source.");

            videoSourceStopped = true;


        }
    }

    /**
     * Marks the video source as running again.
     */
    public void startVideoSource() {
        if (videoSource != null && videoSourceStopped) {
            logger.d("Restart video source.");
            videoSourceStopped = false;
        }
    }

    /**
     * Logs a camera switch, or why it is not possible.
     */
    public void switchCamera() {
        // Either branch only writes a log line.
        if (!videoCallEnabled || numberOfCameras < 2 || videoCapturer == null) {
            logger.e("Failed to switch camera. Video: " + videoCallEnabled + ". Number of cameras: " + numberOfCameras);
        } else {
            logger.e("Switch camera");
        }
    }


    public void addLocalRenderer() {
        // With no video track there is nothing to render.
        if (videoTrack == null) {
            logger.e("No video track for the local renderer");
            return;
        }
        // Wraps the localRenderer callbacks in a new VideoRenderer on each call, so calling twice
        // attaches two renderers.
        videoTrack.addRenderer(new VideoRenderer(localRenderer));
    }
}
