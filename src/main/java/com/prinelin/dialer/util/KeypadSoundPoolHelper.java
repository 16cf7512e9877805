/*
 * Plays keypad tones through a shared sound pool. The constructor queues a load of every
 * KeypadItem sound on an IO thread. playSound later plays one of them if the system dialing-tone
 * setting allows it, and dropView releases the pool and the audio manager's sound effects. All
 * subscriptions are collected in one CompositeDisposable.
 */
package com.prinelin.dialer.util;

import android.app.Application;
import android.content.ContentResolver;
import android.media.AudioManager;
import android.provider.Settings;

import com.prinelin.dialer.ui.view.KeypadItem;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import timber.log.Timber;

public class KeypadSoundPoolHelper {

    public final ContentResolver contentResolver;
    public AudioManager audioManager;
    public SoundPoolHelper soundPoolHelper;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Inject
    public KeypadSoundPoolHelper(Application application,
                                 AudioManager audioManager,
                                 SoundPoolHelper soundPoolHelper) {
        this.contentResolver = application.getContentResolver();
        this.audioManager = audioManager;
        this.soundPoolHelper = soundPoolHelper;
        audioManager.setMode(AudioManager.MODE_NORMAL);
        compositeDisposable.add(Observable.fromArray(KeypadItem.values())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(keypadItem ->
                        soundPoolHelper.load(application, keypadItem.getSound(), 1), Timber::e));

    }

    public void playSound(KeypadItem item) {
        compositeDisposable.add(
                Observable.just(item.getSound())
                .filter(integer ->
                        Settings.System.getInt(contentResolver, Settings.System.DTMF_TONE_WHEN_DIALING, 1) != 0)
                .observeOn(Schedulers.io())
                .subscribe(sound -> soundPoolHelper.asConsumable().accept(sound), Timber::e));
    }

    public void dropView() {
        soundPoolHelper.dropView();
        soundPoolHelper = null;
        audioManager.unloadSoundEffects();
    }
}
