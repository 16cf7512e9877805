/*
 * Static setters that copy VoipPubNubHelper's six dependencies into its fields, one plain
 * assignment per method, with no null checks. VoipPubNubHelper's constructor reads rxPreferences,
 * voipHelper, userDataHelper and pubNubHelper immediately, so those fields must hold values before
 * that code runs or the calls fail.
 */
package com.prinelin.dialer.service.voip;

import android.app.Application;
import android.app.NotificationManager;

import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.MembersInjector;

/**
 * Being abstract with only static members, it acts as a holder for these setters.
 */
public abstract class VoipPubNubHelper_MembersInjector implements MembersInjector<VoipPubNubHelper> {
    public static void injectPubNubHelper(VoipPubNubHelper instance, PubNubMAPIHelper pubNubHelper) {
        instance.pubNubHelper = pubNubHelper;
    }

    public static void injectApplication(VoipPubNubHelper instance, Application application) {
        instance.application = application;
    }

    /**
     * The VoipHelper set here is the one that receives the call-start, ringtone and notification
     * commands driven by incoming messages.
     */
    public static void injectVoipHelper(VoipPubNubHelper instance, VoipHelper voipHelper) {
        instance.voipHelper = voipHelper;
    }

    public static void injectRxPreferences(VoipPubNubHelper instance, RxPreferences rxPreferences) {
        instance.rxPreferences = rxPreferences;
    }

    public static void injectUserDataHelper(VoipPubNubHelper instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectNotificationManager(VoipPubNubHelper instance, NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }
}
