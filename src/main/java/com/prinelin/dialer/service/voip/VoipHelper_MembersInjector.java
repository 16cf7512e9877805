/*
 * Static setters that copy each of VoipHelper's dependencies into the matching field of a given
 * instance, one method per dependency. Each method is a plain field assignment with no null check
 * and no return value. A null argument is stored as is, and calling a setter twice keeps only the
 * last value. The target fields must be reachable from this package for the assignments to
 * compile.
 */
package com.prinelin.dialer.service.voip;

import android.app.Application;
import android.app.NotificationManager;

import com.common.dacmobile.SharedData;
import com.google.gson.Gson;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;

import dagger.MembersInjector;

/**
 * Abstract and holding only static methods, it acts as a holder for the setters. Callers invoke
 * them directly, and the MembersInjector contract is left to any subclass.
 */
public abstract class VoipHelper_MembersInjector implements MembersInjector<VoipHelper> {
    /**
     * Setters are independent of each other, so they can run in any order, but VoipHelper code
     * that reads a field before its setter has run sees null.
     */
    public static void injectApplication(VoipHelper instance, Application application) {
        instance.application = application;
    }

    public static void injectUserDataHelper(VoipHelper instance, UserDataHelper userDataHelper) {
        instance.userDataHelper = userDataHelper;
    }

    public static void injectSharedData(VoipHelper instance, SharedData sharedData) {
        instance.sharedData = sharedData;
    }

    public static void injectGson(VoipHelper instance, Gson gson) {
        instance.gson = gson;
    }

    public static void injectPhoneHelper(VoipHelper instance, PhoneHelper phoneHelper) {
        instance.phoneHelper = phoneHelper;
    }

    public static void injectCallForwardingHelper(VoipHelper instance, CallForwardingHelper callForwardingHelper) {
        instance.callForwardingHelper = callForwardingHelper;
    }

    /**
     * The value stored here is the object that posts and cancels the ongoing-call notification on
     * VoipHelper's behalf.
     */
    public static void injectNotificationHelper(VoipHelper instance, VoipNotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    public static void injectRxPreferences(VoipHelper instance, RxPreferences rxPreferences) {
        instance.rxPreferences = rxPreferences;
    }

    public static void injectConnectivityUtil(VoipHelper instance, ConnectivityUtil connectivityUtil) {
        instance.connectivityUtil = connectivityUtil;
    }

    public static void injectNotificationManager(VoipHelper instance, NotificationManager notificationManager) {
        instance.notificationManager = notificationManager;
    }

    public static void injectQualtricsManager(VoipHelper instance, QualtricsManager qualtricsManager) {
        instance.qualtricsManager = qualtricsManager;
    }
}
