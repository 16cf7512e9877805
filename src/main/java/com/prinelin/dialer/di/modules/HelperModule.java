/*
 * Declares how helper objects and Android system services are built for injection, and marks every
 * method singleton-scoped. Most helpers are constructed directly from the application object.
 * SensorManager and Vibrator are instead looked up through getSystemService. Some methods ask for
 * Application and others for GHMApplication, so the graph must bind both types.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;
import android.content.Context;
import android.hardware.SensorManager;
import android.os.Vibrator;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.service.voip.VoipNotificationHelper;
import com.prinelin.dialer.service.voip.VoipPubNubHelper;
import com.prinelin.dialer.ui.util.ChatAudioStateMediator;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.nvanbenschoten.rxsensor.RxSensorManager;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class HelperModule {
    @Provides
    @Singleton
    public PhoneHelper providePhoneHelper(Application application) {
        return new PhoneHelper(application);
    }

    @Provides
    @Singleton
    public RxSensorManager provideRxSensorManager(SensorManager sensorManager) {
        return new RxSensorManager(sensorManager);
    }

    @Provides
    @Singleton
    public SensorManager provideSensorManager(GHMApplication application) {
        // The cast relies on SENSOR_SERVICE yielding a SensorManager. getSystemService can return
        // null when the service is unavailable, and the factory's non-null check then throws
        // instead of injecting null.
        return (SensorManager) application.getSystemService(Context.SENSOR_SERVICE);
    }

    @Provides
    @Singleton
    public VoipHelper provideVoipHelper(GHMApplication application) {
        return new VoipHelper(application);
    }

    @Provides
    @Singleton
    public VoipNotificationHelper provideVoipNotificationHelper(GHMApplication application) {
        return new VoipNotificationHelper(application);
    }

    @Provides
    @Singleton
    public VoipPubNubHelper provideVoipPubNubHeper(GHMApplication application) {
        return new VoipPubNubHelper(application);
    }

    @Provides
    @Singleton
    public Vibrator provideVibrator(GHMApplication application) {
        return (Vibrator) application.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Provides
    @Singleton
    public ContactHelper provideContactHelper(Application application) {
        return new ContactHelper(application);
    }

    @Provides
    @Singleton
    public ChatAudioStateMediator chatAudioStateMediator() {
        return new ChatAudioStateMediator();
    }
}
