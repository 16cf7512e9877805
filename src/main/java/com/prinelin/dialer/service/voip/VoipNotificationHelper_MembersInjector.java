/*
 * Static setters that copy VoipNotificationHelper's four dependencies into its fields, one plain
 * assignment per method. There are no null checks, and a setter run twice keeps the last value.
 */
package com.prinelin.dialer.service.voip;

import android.app.NotificationManager;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

/**
 * Being abstract with only static members, it acts as a holder for these setters.
 */
public abstract class VoipNotificationHelper_MembersInjector implements MembersInjector<VoipNotificationHelper> {
    public static void injectApplication(VoipNotificationHelper instance, GHMApplication application) {
        instance.application = application;
    }

    public static void injectJanet(VoipNotificationHelper instance, Janet janet) {
        instance.janet = janet;
    }

    public static void injectPhoneHelper(VoipNotificationHelper instance, PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectNotificationManager(VoipNotificationHelper instance, NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }
}
