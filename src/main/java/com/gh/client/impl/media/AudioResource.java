/*
 * Supplies one shared audio source and track for a WebRTC peer connection. init stores the factory
 * and connection parameters. createMediaConstraints builds the constraint set, turning off four
 * audio-processing stages when noAudioProcessing is set. createAudioTrack then uses the stored
 * factory and constraints to build the source and track. reset drops the track, and on a full
 * reset also the factory, parameters and constraints, while close disposes the source.
 */
package com.gh.client.impl.media;

import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaSource;
import org.webrtc.PeerConnectionFactory;

public class AudioResource implements MediaResource {

	private static final Logger logger = Logger.getLogger(AudioResource.class);
	/**
	 * Created lazily by getInstance, so every caller shares this one object and the state it holds
	 * between calls.
	 */
	private static AudioResource instance = null; 
	
	private static final String AUDIO_ECHO_CANCELLATION_CONSTRAINT       = "googEchoCancellation";
	private static final String AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT       = "googAutoGainControl";
    private static final String AUDIO_HIGH_PASS_FILTER_CONSTRAINT        = "googHighpassFilter";
    private static final String AUDIO_NOISE_SUPPRESSION_CONSTRAINT       = "googNoiseSuppression";
    
    public static final String AUDIO_CODEC_OPUS  = "opus";
    public static final String AUDIO_CODEC_ISAC  = "ISAC";
    
	public static final String AUDIO_TRACK_ID = "AudioTrack0";

	private AudioSource audioSource;
    private AudioTrack audioTrack;
    
    ConnectionParameters connectionParameters;
    MediaConstraints audioConstraints;
    private PeerConnectionFactory pcf;
    
    /**
     * Set by init and cleared only by a full reset; while it is false, createAudioTrack logs an
     * error and returns null.
     */
    boolean init = false;

    public static AudioResource getInstance(){
    	if(instance == null){
    		// The log level is read from settings only when the instance is first created.
    		logger.setLogLevel(GHSettings.getInstance().getLogLevel());
    		instance = new AudioResource();
    	}
    	return instance;
    }
    
	@Override
	public void reset(boolean fullReset){
		// A partial reset keeps the factory, parameters and constraints, so createAudioTrack can
		// build a new track without another init call.
		if(fullReset){
			this.init = false;
			this.pcf = null;
			this.connectionParameters = null;
			this.audioConstraints = null;
		}
		this.audioTrack = null;
	}
	
    @Override
    public void close(){
	    logger.d("Closing Audio source.");
	    // After disposal the field is nulled, so a second close finds no source and does nothing.
	    MediaSource audioSource = this.audioSource;
	    if(audioSource != null){
	    	audioSource.dispose();
	    	this.audioSource = null;
	    	this.audioTrack = null;
	    }
    }

    @Override
	public void init(PeerConnectionFactory pcf, ConnectionParameters connectionParameters){
    	this.init = true;
		this.pcf = pcf;
    	this.connectionParameters = connectionParameters;

    	String audioCodec = connectionParameters.audioCodec;
        if (audioCodec != null) {
        	if(audioCodec.equals(AUDIO_CODEC_ISAC)){
        	}
        }
        logger.d("Audio Resource Initalized");
    }

    @Override
	public MediaConstraints createMediaConstraints(){
	    // Create audio constraints.
	    this.audioConstraints = new MediaConstraints();
	    // When noAudioProcessing is false, the constraint set is returned with no entries.
	    if (connectionParameters.noAudioProcessing) {
	    	logger.d("Disabling audio processing");
	    	this.audioConstraints.mandatory.add(
	    			new MediaConstraints.KeyValuePair(AUDIO_ECHO_CANCELLATION_CONSTRAINT, "false"));
	    	this.audioConstraints.mandatory.add(
	    			new MediaConstraints.KeyValuePair(AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT, "false"));
	    	this.audioConstraints.mandatory.add(
	    			new MediaConstraints.KeyValuePair(AUDIO_HIGH_PASS_FILTER_CONSTRAINT, "false"));
	    	this.audioConstraints.mandatory.add(
	    			new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT  , "false"));
	    }
	    return this.audioConstraints;
    }

    public AudioTrack createAudioTrack() {
        if(!this.init || this.pcf == null){
			logger.e("Audio Resource not Initalized, call init()");
			return null;
		}
	    // Constraints are built only when none exist, so a set from an earlier call is reused
	    // until a full reset clears it.
	    if(this.audioConstraints == null){
	    	createMediaConstraints();
	    }
	    this.audioSource = this.pcf.createAudioSource(this.audioConstraints);
	    this.audioTrack = this.pcf.createAudioTrack(AUDIO_TRACK_ID, this.audioSource);
	    return this.audioTrack;
    }
  
}
