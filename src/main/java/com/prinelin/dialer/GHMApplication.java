package com.prinelin.dialer;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.net.Uri;
import android.os.Bundle;

import com.common.util.PSWHelper;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.di.DaggerAppComponent;
import com.prinelin.dialer.di.modules.AppModule;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubEventService;
import com.prinelin.dialer.service.PushNotificationHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.CrashlyticsTree;
import com.prinelin.dialer.util.FileLoggingTree;
import com.prinelin.dialer.util.RxPreferences;

import javax.inject.Inject;

import io.techery.presenta.mortar.DaggerService;
import mortar.MortarScope;
import timber.log.Timber;

/**
 * The manifest's application: starts Firebase (Crashlytics) and the Timber trees (logcat, the hourly
 * log files the feedback e-mail attaches, Crashlytics), builds the app-wide Dagger graph, keeps it in
 * the root Mortar scope (where DaggerService finds it from any context), creates the notification
 * channels the notification helpers post to, and tracks whether any activity is on screen.
 */
public class GHMApplication extends Application {
    /**
     * These are filled by component.inject(this) in onCreate and are null before it.
     */
    @Inject RxPreferences rxPreferences;
    @Inject UserDataHelper userDataHelper;
    @Inject HistoryCallCache historyCallCache;
    @Inject PubNubEventService pubNubEventService;
    @Inject TextingRepository textingRepository;
    @Inject NotificationManager notificationManager;
    @Inject ContactRepository contactRepository;

    private AppComponent component;
    private MortarScope rootScope;
    private int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        // FirebaseInitProvider starts Firebase before this on a device; hosts that run no content
        // provider (Robolectric) need it here, for Crashlytics and Logging.logError.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }
        // One application per process on a device; a host that makes one per test keeps one set of trees.
        Timber.uprootAll();
        // Timber hands each log to every planted tree, in the order they were planted.
        Timber.plant(new Timber.DebugTree());
        Timber.plant(new FileLoggingTree(this));
        Timber.plant(new CrashlyticsTree(FirebaseCrashlytics.getInstance()));
        PSWHelper.init(getApplicationContext());
        // The component is built before the root scope, which holds it for DaggerService lookups.
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        rootScope = MortarScope.buildRootScope()
                .withService(DaggerService.SERVICE_NAME, component)
                .build("Root");
        // Injection waits until the graph exists; the helpers below then use the same graph's
        // instances.
        component.inject(this);
        // the contacts helper object that the contact screens and the favourites reach statically
        com.prinelin.dialer.service.contacts.ContactHelper.initUserDataHelper(component.userDataHelper());
        com.prinelin.dialer.service.contacts.ContactHelper.initRxPreferences(component.sharedPreferences());
        com.prinelin.dialer.service.contacts.ContactHelper.initContactRepository(component.contactRepository());

        PushNotificationHelper.checkNotificationChannel(notificationManager, "GH_data_channel",
                Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.inbox));
        PushNotificationHelper.checkNotificationChannel(notificationManager, "GH_voip_channel", null);
        PushNotificationHelper.checkCallNotificationChannel(notificationManager);

        // The count is started activities minus stopped ones. Callbacks come on the main thread,
        // so the plain int needs no lock.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityStarted(Activity activity) { startedActivities++; }
            @Override public void onActivityStopped(Activity activity) { startedActivities--; }
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public AppComponent getComponent() {
        return component;
    }

    /** True while at least one of the app's activities is started (visible). */
    public boolean hasUI() {
        return startedActivities > 0;
    }

    @Override
    public Object getSystemService(String name) {
        // rootScope is null until onCreate builds it, and services can be requested earlier, e.g.
        // by super.onCreate. Those requests fall through to the platform.
        if (rootScope != null && rootScope.hasService(name)) {
            // Scope services win, so DaggerService.SERVICE_NAME returns the app component.
            return rootScope.getService(name);
        }
        return super.getSystemService(name);
    }
}
