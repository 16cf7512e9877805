package com.prinelin.dialer;

import com.prinelin.dialer.ui.screen.settings.JobSteps;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.common.entities.APIAccessToken;
import com.common.entities.PhoneNumber;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.screen.KeypadScreen;
import com.prinelin.dialer.ui.screen.calls_tab.CallsTabPresenter;
import com.prinelin.dialer.ui.screen.contacts.ContactsMainScreen;
import com.prinelin.dialer.ui.screen.conversations.ConversationsTabScreen;
import com.prinelin.dialer.ui.screen.settings.SettingsScreen;
import com.prinelin.dialer.ui.screen.texts.TextsTabScreen;

import org.robolectric.Robolectric;

import stubserver.BackendServer;

/**
 * What the start tests share: the app launched from the launcher intent as the home screen would launch it
 * (each activity it starts in its place started in turn), and a user signed in as the sign-in screens leave one
 * (the stand-in's token stored, the full user details loaded through the app's own command, the default
 * extension, the first access point and a cell number chosen, setup complete).
 */
public final class AppStart {
    public static final String USER = "admin@company.example";
    public static final String PASSWORD = "Admin-pass-1";

    private AppStart() {
    }

    /** Whether this JVM has launched the app before: the first launch also loads and instruments Android's classes. */
    private static boolean launchedBefore;

    /**
     * Launches the launcher activity; returns the activity on screen once a view with the given id shows. The first
     * launch in a JVM gets two more minutes, for the class loading a slow machine takes minutes over.
     */
    public static Activity launchUntil(int viewId, long millis) throws Exception {
        Context app = ApplicationProvider.getApplicationContext();
        return launchUntil(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()), viewId, millis);
    }

    /** As launchUntil, from the given launcher intent (one that carries a dynamic link's data, say). */
    public static Activity launchUntil(Intent intent, int viewId, long millis) throws Exception {
        // The two extra minutes go to the first launch only.
        if (!launchedBefore) millis += 120_000;
        launchedBefore = true;
        Context app = ApplicationProvider.getApplicationContext();
        // The device is online before the launch, so the start can reach the server.
        start.StartApp.deviceOnline(app);
        // The tabs hold their screens in static enum state, reset here as a new process would find
        // them.
        freshTabs();
        // Uncaught errors on other threads are printed and do not fail the test by themselves.
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            System.err.println("[uncaught in " + thread.getName() + "]");
            error.printStackTrace();
        });
        // A one-element array, so the polling lambda can move on to each newly started activity.
        Activity[] current = {start(intent)};
        JobSteps.waitUntil(() -> {
            // Each activity the current one starts with a component is built and becomes current,
            // and the poll goes on; intents with no component are not followed.
            Intent next = shadowOf(current[0]).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                current[0] = start(next);
                return false;
            }
            View view = current[0].findViewById(viewId);
            // isShown is true only when the view and all its ancestors are visible and attached.
            return view != null && view.isShown();
        }, () -> "view " + viewId + " on " + current[0].getClass().getName(), millis);
        return current[0];
    }

    /** Home's tabs keep their screens (the calls tab its chosen list) for the process; a started app is a new process. */
    private static void freshTabs() {
        HomeScreen.Tab.MESSAGES.setTabScreen(new TextsTabScreen());
        HomeScreen.Tab.CONVERSATIONS.setTabScreen(new ConversationsTabScreen());
        HomeScreen.Tab.CALLS.setTabScreen(new CallsTabPresenter(null));
        HomeScreen.Tab.CONTACTS.setTabScreen(new ContactsMainScreen(ContactsMainScreen.ContactMode.PHONE));
        HomeScreen.Tab.DIALER.setTabScreen(new KeypadScreen());
        HomeScreen.Tab.SETTINGS.setTabScreen(new SettingsScreen());
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // setup() takes the activity through create, start and resume, so its views exist on
        // return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Leaves the app signed in as USER, as a finished sign-in and setup would. */
    public static UserDataHelper signIn(BackendServer server) {
        GHMApplication app = ApplicationProvider.getApplicationContext();
        AppComponent component = app.getComponent();
        UserDataHelper user = component.userDataHelper();
        user.setToken(new APIAccessToken(server.signIn(USER, PASSWORD)));
        component.provideLoadFullUserDetailsCommand()
                .createObservableResult(new LoadFullUserDetailsCommand())
                .toBlocking().first();
        user.setSelectedExtensionToDefault();
        // The user must have at least one access point, or this throws.
        user.setSelectedAccessPoint(user.getAccessPoints().get(0));
        user.setMyPhoneNumber(PhoneNumber.FromString("6175550123", user.getCurrentLocale()));
        user.setUserSetupComplete();
        return user;
    }
}
