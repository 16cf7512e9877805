/*
 * Binds the one GHMApplication given to the constructor as Application, GHMApplication and
 * Context. The Android system services and the ContentResolver are then derived from that Context
 * binding. Every provider is marked @Singleton, so each object is built once per component of that
 * scope.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;
import android.app.DownloadManager;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.GHMApplication;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AppModule {
    /**
     * The object behind all three application bindings; the system-service providers reach it
     * through their Context parameter.
     */
    private final GHMApplication app;

    public AppModule(GHMApplication app) {
        this.app = app;
    }

    @Provides
    @Singleton
    public Application provideApplication() {
        return app;
    }

    @Provides
    @Singleton
    public GHMApplication provideGHMApplication() {
        return app;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        return app;
    }

    @Provides
    @Singleton
    public AudioManager provideAudioManager(Context context) {
        // The cast matches the service name passed to getSystemService. If the lookup returns
        // null, the matching factory's null check turns that into a NullPointerException when the
        // value is injected.
        return (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Provides
    @Singleton
    public ContentResolver provideContentResolver(Context context){
        return context.getContentResolver();
    }

    @Provides
    @Singleton
    public NotificationManager provideNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Provides
    @Singleton
    public InputMethodManager provideInputMethodManager(Context context) {
        return (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Provides
    @Singleton
    public DownloadManager provideDownloadManager(Context context) {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
