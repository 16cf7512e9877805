package com.prinelin.dialer.ui.screen.settings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import androidx.appcompat.widget.SearchView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.view.ToolbarView;

import com.squareup.picasso.PicassoProvider;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import stubserver.BackendServer;

/** The user's steps the contacts and settings job tests share: home signed in, a tab, a tap, a wait. */
public final class JobSteps {
    /**
     * Static steps only.
     */
    private JobSteps() {
    }

    /** Signed in, the app started from the launcher until home shows its tabs; then the given tab tapped. */
    public static Activity homeTab(BackendServer server, int tabId) throws Exception {
        // a device runs the content providers the libraries' manifests bring; this host runs none:
        // Picasso's gives Picasso.get() its context
        Robolectric.setupContentProvider(PicassoProvider.class, "com.prinelin.dialer.com.squareup.picasso");
        // Signs in on the backend before launch, so the launch goes to home rather than sign-in.
        AppStart.signIn(server);
        return home(tabId);
    }

    private static Activity home(int tabId) throws Exception {
        // Waits up to 20 s for the bottom bar.
        Activity activity = AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        AHBottomNavigation bar = activity.findViewById(R.id.bottom_navigation);
        // The bar can show before its items are added, and a tab can only be tapped once they are
        // there.
        waitUntil(() -> bar.getItemsCount() > 0, "home's tabs");
        tap(activity, waitShown(activity, tabId));
        return activity;
    }

    /** Starts watching the app's Janet actions of a type; the reference holds the first that succeeds. */
    public static <A> AtomicReference<A> watchSuccess(Class<A> type) {
        AtomicReference<A> done = new AtomicReference<>();
        GHMApplication app = ApplicationProvider.getApplicationContext();
        // The empty error handler keeps a failed action from raising an error in Rx. The
        // subscription is never ended, and each later success overwrites the reference.
        app.getComponent().janet().createPipe(type).observeSuccess().subscribe(done::set, error -> { });
        return done;
    }

    /** The activity the given one (or the app) started last, started as the system would; null if none. */
    public static Activity nextActivity(Activity current) throws Exception {
        // The activity's own starts are checked first, then those made from the application
        // context.
        Intent next = shadowOf(current).getNextStartedActivity();
        if (next == null) {
            next = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity();
        }
        // An intent with no component names no class to build.
        if (next == null || next.getComponent() == null) return null;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, as a launch would.
        Activity started = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return started;
    }

    /** Waits for the activity the given one starts. */
    public static Activity waitNextActivity(Activity current) throws Exception {
        Activity[] next = new Activity[1];
        waitUntil(() -> {
            try {
                // getNextStartedActivity takes the intent off the queue, so each intent is seen by
                // one call only.
                return (next[0] = nextActivity(current)) != null;
            } catch (Exception e) {
                // BooleanSupplier cannot throw checked exceptions.
                throw new IllegalStateException(e);
            }
        }, "an activity started from " + current.getClass().getName());
        return next[0];
    }

    /** Waits until a shown text view under the root holds the text; taps the nearest view up from it that takes clicks. */
    public static void tapTextIn(View root, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        waitUntil(() -> (found[0] = findText(root, text)) != null, "text " + text);
        View view = found[0];
        // Climbs to the nearest ancestor that takes clicks. If there is none, it stops at the top
        // view and taps that.
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View parent) {
            view = parent;
        }
        // tap does not use the activity.
        tap(null, view);
    }

    /** Taps the text in whichever shown dialog holds it (waited for). */
    public static void tapTextInDialog(String text) throws InterruptedException {
        View[] root = new View[1];
        waitUntil(() -> {
            // Only dialogs still showing count; the first that holds the text is used.
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                    root[0] = dialog.getWindow().getDecorView();
                    return true;
                }
            }
            return false;
        }, "a dialog with " + text);
        tapTextIn(root[0], text);
    }

    /** As homeTab, signed in as another of the stand-in's users, as a finished sign-in leaves them. */
    public static Activity homeTabAs(BackendServer server, String email, String password, int tabId) throws Exception {
        // Set up here as well, since this path skips homeTab.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.prinelin.dialer.com.squareup.picasso");
        GHMApplication app = ApplicationProvider.getApplicationContext();
        com.prinelin.dialer.di.AppComponent component = app.getComponent();
        com.prinelin.dialer.service.UserDataHelper user = component.userDataHelper();
        // The backend's token is set directly, with no sign-in screen.
        user.setToken(new com.common.entities.APIAccessToken(server.signIn(email, password)));
        component.provideLoadFullUserDetailsCommand()
                .createObservableResult(new com.prinelin.dialer.service.command.LoadFullUserDetailsCommand())
                .toBlocking().first();
        user.setSelectedExtensionToDefault();
        // The first access point; this fails if the user has none.
        user.setSelectedAccessPoint(user.getAccessPoints().get(0));
        user.setMyPhoneNumber(com.common.entities.PhoneNumber.FromString("6175550124", user.getCurrentLocale()));
        // With setup marked complete, the launch goes straight to home.
        user.setUserSetupComplete();
        return home(tabId);
    }

    public static View waitShown(Activity activity, int id) throws InterruptedException {
        View[] found = new View[1];
        waitUntil(() -> {
            found[0] = activity.findViewById(id);
            return found[0] != null && found[0].isShown();
        }, "view " + activity.getResources().getResourceEntryName(id));
        return found[0];
    }

    /** Waits until a shown text view holds the text. */
    public static TextView waitText(Activity activity, String text) throws InterruptedException {
        TextView[] found = new TextView[1];
        waitUntil(() -> (found[0] = findText(activity.getWindow().getDecorView(), text)) != null, "text " + text);
        return found[0];
    }

    public static TextView findText(View view, String text) {
        // Only shown text views match, and only on the exact text.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // Depth first; the first hit in child order wins.
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView hit = findText(group.getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Taps the row that shows the text (the nearest view up from the text that takes clicks). */
    public static void tapText(Activity activity, String text) throws InterruptedException {
        View view = waitText(activity, text);
        while (!view.hasOnClickListeners() && !view.isClickable() && view.getParent() instanceof View parent) {
            view = parent;
        }
        tap(activity, view);
    }

    /** Types a query into the search field of the toolbar over the given view's screen. */
    public static void search(View inScreen, String query) {
        SearchView searchView = toolbarView(inScreen).getToolbar().getSearchView();
        // Expands the field before the query is set. false means the query is not submitted.
        searchView.setIconified(false);
        searchView.setQuery(query, false);
        idle();
    }

    /** Chooses an item of the toolbar menu over the given view's screen. */
    public static void menu(View inScreen, int itemId) {
        toolbarView(inScreen).getToolbar().getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    private static ToolbarView toolbarView(View inScreen) {
        View view = inScreen;
        // Fails with a cast error when no ToolbarView lies above the view.
        while (!(view instanceof ToolbarView)) {
            view = (View) view.getParent();
        }
        return (ToolbarView) view;
    }

    /** Types into a text field, as the keyboard would. */
    public static void type(Activity activity, int id, String text) throws InterruptedException {
        ((TextView) waitShown(activity, id)).setText(text);
        // Runs the listeners the new text sets off.
        idle();
    }

    /** The alert the app shows now (waited for), as the user reads it. */
    public static AlertDialog waitDialog() throws InterruptedException {
        // The latest dialog must be an alert and still showing; an earlier alert that was
        // dismissed does not count.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing(), "an alert");
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Answers the alert shown now with its button (AlertDialog.BUTTON_POSITIVE / _NEGATIVE). */
    public static void answer(int button) throws InterruptedException {
        // getButton gives null for a button the alert lacks.
        waitDialog().getButton(button).performClick();
        idle();
    }

    public static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity, waitShown(activity, id));
    }

    public static void tap(Activity activity, View view) {
        view.performClick();
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void waitUntil(BooleanSupplier condition, String what) throws InterruptedException {
        // 20 s, the default for every wait.
        waitUntil(condition, () -> what, 20_000);
    }

    /** Idles the main looper until the condition holds; fails with what was awaited once the time is up. */
    public static void waitUntil(BooleanSupplier condition, Supplier<String> what, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // The condition is checked once more after the deadline passes before the wait fails.
            // The message is built only on failure.
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("waited in vain for " + what.get());
            Thread.sleep(50);
        }
    }

    /**
     * From the call settings: call forwarding, and once its list has loaded the extensions' forwarding (as the list
     * shows it), the named extension's destinations.
     */
    public static void openCallForwardingOf(Activity activity, String extensionName) throws InterruptedException {
        // Watched before the tap, so the load the tap starts is caught.
        AtomicReference<com.prinelin.dialer.service.api.GetCallForwardingAction> loaded =
                watchSuccess(com.prinelin.dialer.service.api.GetCallForwardingAction.class);
        tap(activity, R.id.call_forwarding_row);
        waitUntil(() -> loaded.get() != null, "the call forwarding loaded");
        tapText(activity, extensionName);
    }
}
