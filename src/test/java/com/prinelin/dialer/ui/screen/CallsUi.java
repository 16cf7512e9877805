package com.prinelin.dialer.ui.screen;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.database.AppRoomDatabase;

import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.BackendServer;

/** What the calls-area job tests share: the app started signed in to home, a tab opened, the screens waited for. */
public final class CallsUi {
    private CallsUi() {
    }

    /** What a new process would start without: the in-memory session, the open database, the VoIP SDK, the file roots. */
    public static void reset() throws Exception {
        if (com.gh.client.GH.isInitialized()) {
            com.gh.client.GH.shutdown(ApplicationProvider.getApplicationContext());
            // the SDK stops its native stack two seconds later: the next test starts once it has
            waitFor(() -> !stubsip.ShadowGHSip.isInitialized(), "the VoIP stack stopped");
        }
        // A fresh SharedData drops the in-memory session, so the next test starts signed out.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        // The database singleton is closed and cleared so the next test's first access opens a new
        // one on its own files.
        java.lang.reflect.Field instance = AppRoomDatabase.class.getDeclaredField("instance");
        instance.setAccessible(true);
        AppRoomDatabase database = (AppRoomDatabase) instance.get(null);
        // Null when no test of this process opened the database.
        if (database != null) database.close();
        instance.set(null, null);
        forgetFileRoots();
    }

    /** FileProvider keeps the roots it read (the data dirs of the test that first shared a file) for the process. */
    public static void forgetFileRoots() throws Exception {
        // sCache is static. Left filled, a later test's shared files would resolve against the
        // first test's data dirs.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        // Held on the same map FileProvider locks while it reads the roots.
        synchronized (roots.get(null)) {
            ((java.util.Map<?, ?>) roots.get(null)).clear();
        }
    }

    /** Signs in, launches the app to home and waits for its tabs. */
    public static Activity home(BackendServer server) throws Exception {
        AppStart.signIn(server);
        // Up to 20 s for the tab bar to exist. Its tabs are added after that, hence the wait
        // below.
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        AHBottomNavigation tabs = activity.findViewById(R.id.bottom_navigation);
        waitFor(() -> tabs.getItemsCount() > 0, "home's tabs");
        return activity;
    }

    /** Taps the bottom tab with the given id (HomeScreen.Tab ids) once its view has it. */
    public static void tab(Activity activity, int tabId) throws InterruptedException {
        waitShown(activity, tabId).performClick();
        idle();
    }

    /** Taps a view once it shows (ButterKnife takes one click per frame: the frame passes after it). */
    public static void click(Activity activity, int id) throws InterruptedException {
        waitShown(activity, id).performClick();
        idle();
    }

    public static void idle() {
        // Runs every task posted to the main looper so far, so a click's effects have happened
        // before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitFor(BooleanSupplier condition, String what) throws InterruptedException {
        waitFor(condition, () -> what);
    }

    public static void waitFor(BooleanSupplier condition, Supplier<String> what) throws InterruptedException {
        // Every wait in these tests gives up after 20 s.
        com.prinelin.dialer.ui.screen.settings.JobSteps.waitUntil(condition, what, 20_000);
    }

    public static View waitShown(Activity activity, int id) throws InterruptedException {
        // A one-element array lets the lambda hand the found view out.
        View[] found = new View[1];
        waitFor(() -> {
            found[0] = activity.findViewById(id);
            // isShown also needs every ancestor visible and attached, so a view in a hidden screen
            // does not count.
            return found[0] != null && found[0].isShown();
        }, "view " + activity.getResources().getResourceEntryName(id));
        return found[0];
    }

    /** The list's rows once it has at least one, laid out. */
    public static RecyclerView waitRows(Activity activity, int listId) throws InterruptedException {
        RecyclerView list = (RecyclerView) waitShown(activity, listId);
        waitFor(() -> {
            // Nothing lays the list out by itself here. Measuring and laying it out at 1080x1920
            // binds its visible rows, so getChildCount can turn nonzero.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            // Items in the adapter are not enough: callers read the bound row views.
            return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0;
        }, "rows of " + activity.getResources().getResourceEntryName(listId));
        return list;
    }

    /** The permissions a user of the calls screens has granted. */
    public static void grantPermissions() {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(
                Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS, Manifest.permission.CALL_PHONE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    /** The call the app hands to the phone's dialler (through a chooser that leaves the app out). */
    public static Intent waitDialled(Activity activity) throws InterruptedException {
        Intent[] dial = new Intent[1];
        waitFor(() -> {
            ShadowActivity.IntentForResult started;
            // Drains every activity started so far. Non-chooser starts are dropped, and a later
            // chooser overwrites an earlier one.
            while ((started = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (Intent.ACTION_CHOOSER.equals(started.intent.getAction())) {
                    dial[0] = started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
                }
            }
            return dial[0] != null;
        }, () -> "a call handed to the dialler; on screen " + flow.Flow.get(activity).getHistory().top() + ", toast " + toastText());
        return dial[0];
    }

    /** The message of the latest status toast (ToastHelper's custom view), or null. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        // A toast made from plain text has no custom view, so its text comes from the shadow.
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(R.id.status_text)).getText().toString();
    }

    /** Every text shown under a view. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A view that is not VISIBLE is skipped with everything under it, INVISIBLE included.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty and null texts are left out.
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
