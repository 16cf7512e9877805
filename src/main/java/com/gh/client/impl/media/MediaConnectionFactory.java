/*
 * Shares one WebRTC PeerConnectionFactory among its users by reference counting. Only the first
 * create call initializes the library and builds the factory, with a Java audio device module
 * attached. Every create call raises the count, and close lowers it and disposes the factory once
 * it reaches zero. The audio device module's callbacks only log recording and playout errors and
 * start/stop events. Callers must pair each create with exactly one close.
 */
package com.gh.client.impl.media;

import android.content.Context;

import com.gh.client.impl.settings.GHSettings;
import com.gh.client.logging.Logger;

import org.webrtc.PeerConnectionFactory;
import org.webrtc.audio.AudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule;
import org.webrtc.audio.JavaAudioDeviceModule.AudioRecordErrorCallback;
import org.webrtc.audio.JavaAudioDeviceModule.AudioRecordStateCallback;
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackErrorCallback;
import org.webrtc.audio.JavaAudioDeviceModule.AudioTrackStateCallback;

public class MediaConnectionFactory{

	private static final Logger logger = Logger.getLogger(MediaConnectionFactory.class);
	private static MediaConnectionFactory instance = null; 
	
	PeerConnectionFactory.Options options = null;
	PeerConnectionFactory factory = null;
	
	/**
	 * Counts create calls not yet matched by close; for example, two creates and one close leave
	 * 1, and the factory stays alive.
	 */
	private int refCount = 0;
	
    public static MediaConnectionFactory getInstance(){
    	if(instance == null){
    		logger.setLogLevel(GHSettings.getInstance().getLogLevel());
    		instance = new MediaConnectionFactory();
    	}
    	return instance;
    }
    
    private MediaConnectionFactory(){}
	
	/**
	 * Returns null before the first create and after close has disposed the factory.
	 */
	public PeerConnectionFactory getFactory() {
		return factory;
	}
		
	public int getRefCount() {
		return refCount;
	}

	public PeerConnectionFactory create(Context context, final ConnectionParameters connectionParameters, 
			PeerConnectionFactory.Options options){
		// Only the first call, or the first call after disposal, builds a factory; later calls
		// ignore their context, parameters and options and return the existing one.
		if(this.factory == null){
			// The global library initialization has to run before the builder can create a
			// factory.
			PeerConnectionFactory.initialize(PeerConnectionFactory.InitializationOptions.builder(context).createInitializationOptions());
			AudioDeviceModule adm = createJavaAudioDevice(context,connectionParameters);
			if(options !=null){
				logger.d("Factory networkIgnoreMask option: " + options.networkIgnoreMask);;	
			}
			this.factory = PeerConnectionFactory.builder()
					.setOptions(options)
					.setAudioDeviceModule(adm)
				    .createPeerConnectionFactory();
		}
		// The count rises on every call, including ones that reuse an existing factory, so each
		// call needs its own matching close.
		this.refCount++;
		logger.d("Media connection factory created, refcount:" + this.refCount);
		return this.factory;
	}

	/**
	 * Builds the audio device module for the factory; each of its four callback sets only writes
	 * to the log, at error level for failures and info level for start and stop.
	 */
	public AudioDeviceModule createJavaAudioDevice(Context context, ConnectionParameters param) {
	    // Set audio record error callbacks.
	    AudioRecordErrorCallback audioRecordErrorCallback = new AudioRecordErrorCallback() {
	      @Override
	      public void onWebRtcAudioRecordInitError(String errorMessage) {
	        logger.e("onWebRtcAudioRecordInitError: " + errorMessage);
	      }
	      @Override
	      public void onWebRtcAudioRecordStartError(
	          JavaAudioDeviceModule.AudioRecordStartErrorCode errorCode, String errorMessage) {
	        logger.e("onWebRtcAudioRecordStartError: " + errorCode + ". " + errorMessage);
	      }
	      @Override
	      public void onWebRtcAudioRecordError(String errorMessage) {
	        logger.e("onWebRtcAudioRecordError: " + errorMessage);
	      }
	    };

	    // Set audio track error callbacks.
	    AudioTrackErrorCallback audioTrackErrorCallback = new AudioTrackErrorCallback() {
	      @Override
	      public void onWebRtcAudioTrackInitError(String errorMessage) {
	        logger.e("onWebRtcAudioTrackInitError: " + errorMessage);
	      }

	      @Override
	      public void onWebRtcAudioTrackStartError(
	          JavaAudioDeviceModule.AudioTrackStartErrorCode errorCode, String errorMessage) {
	        logger.e("onWebRtcAudioTrackStartError: " + errorCode + ". " + errorMessage);
	      }

	      @Override
	      public void onWebRtcAudioTrackError(String errorMessage) {
	        logger.e("onWebRtcAudioTrackError: " + errorMessage);
	      }
	    };

	    // Set audio record state callbacks.
	    AudioRecordStateCallback audioRecordStateCallback = new AudioRecordStateCallback() {
	      @Override
	      public void onWebRtcAudioRecordStart() {
	        logger.i("Audio recording starts");
	      }

	      @Override
	      public void onWebRtcAudioRecordStop() {
	        logger.i("Audio recording stops");
	      }
	    };

	    // Set audio track state callbacks.
	    AudioTrackStateCallback audioTrackStateCallback = new AudioTrackStateCallback() {
	      @Override
	      public void onWebRtcAudioTrackStart() {
	        logger.i("Audio playout starts");
	      }

	      @Override
	      public void onWebRtcAudioTrackStop() {
	        logger.i("Audio playout stops");
	      }
	    };

	    // Registers all four callback sets on the module before it is created.
	    return JavaAudioDeviceModule.builder(context)
	        .setAudioRecordErrorCallback(audioRecordErrorCallback)
	        .setAudioTrackErrorCallback(audioTrackErrorCallback)
	        .setAudioRecordStateCallback(audioRecordStateCallback)
	        .setAudioTrackStateCallback(audioTrackStateCallback)
	        .createAudioDeviceModule();
	  }
	
	public void close(){
      // The count is lowered before the checks: with two holders, the first close leaves 1 and
      // returns early, and the second leaves 0 and disposes the factory.
      this.refCount--;
      logger.d("peer connection factory, refcount:" + this.refCount);
      // A close without a matching create drives the count below zero; in that case the method
      // returns without touching the factory.
      if(this.refCount < 0){
         return;
      }
      if(this.refCount > 0){
    	logger.d("peer connection factory is held by another peer connection, refcount:" + this.refCount);
        return;
      }
      if(this.factory != null){
    	logger.d("Closing peer connection factory");
    	this.factory.dispose();
    	this.factory = null;
    	// The count is set back to zero after disposal, so the next create starts again from 1
    	// with a new factory.
    	this.refCount = 0;
      }	
	}
 }
