package com.prinelin.dialer.ui.screen.texts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import java.util.function.Supplier;

/** What the texting job tests do on screen as a user would: wait for views, find rows by their text, tap. */
public final class TextsUi {
    private TextsUi() {
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, or fails with what was awaited. */
    public static <T> T await(String what, long millis, Supplier<T> found) throws InterruptedException {
        java.util.concurrent.atomic.AtomicReference<T> value = new java.util.concurrent.atomic.AtomicReference<>();
        com.prinelin.dialer.ui.screen.settings.JobSteps.waitUntil(() -> {
            value.set(found.get());
            return value.get() != null && !Boolean.FALSE.equals(value.get());
        }, () -> what, millis);
        return value.get();
    }

    /** Puts an app on the device that opens audio of any type. */
    public static void installAudioApp() throws IntentFilter.MalformedMimeTypeException {
        ComponentName audioApp = new ComponentName("com.example.audio", "com.example.audio.Play");
        Application app = ApplicationProvider.getApplicationContext();
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(audioApp);
        IntentFilter view = new IntentFilter(Intent.ACTION_VIEW);
        view.addCategory(Intent.CATEGORY_DEFAULT);
        view.addDataType("audio/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(audioApp, view);
    }

    public static View shown(Activity activity, int id) throws InterruptedException {
        return await("view " + activity.getResources().getResourceEntryName(id), 20_000, () -> {
            View view = activity.findViewById(id);
            return view != null && view.isShown() ? view : null;
        });
    }

    /** The shown TextView under root whose text contains the given text, or null. */
    public static TextView text(View root, String text) {
        if (root instanceof TextView && root.isShown() && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static TextView awaitText(Activity activity, String text) throws InterruptedException {
        return await("text \"" + text + "\"", 20_000, () -> text(activity.getWindow().getDecorView(), text));
    }

    /** The direct child of the list (its row) that shows the text. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) return list.getChildAt(i);
        }
        return null;
    }

    public static View awaitRow(Activity activity, int listId, String text) throws InterruptedException {
        return await("row \"" + text + "\"", 20_000, () -> {
            ViewGroup list = activity.findViewById(listId);
            return list == null ? null : row(list, text);
        });
    }

    public static void tap(View view) {
        view.performClick();
        idle();
    }

    /** Taps a button of the dialog on top (AppCompat or platform). */
    public static void answerDialog(int which) throws InterruptedException {
        android.app.Dialog dialog = await("a dialog", 20_000, () -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() ? latest : null;
        });
        View button = dialog instanceof androidx.appcompat.app.AlertDialog
                ? ((androidx.appcompat.app.AlertDialog) dialog).getButton(which)
                : ((android.app.AlertDialog) dialog).getButton(which);
        tap(button);
    }

    /** The texts of the dialog on top, once one shows. */
    public static String dialogText() throws InterruptedException {
        android.app.Dialog dialog = await("a dialog", 20_000, () -> {
            android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            return latest != null && latest.isShowing() ? latest : null;
        });
        StringBuilder texts = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view instanceof TextView && view.isShown()) texts.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    /**
     * Takes the activity's window down (its views detached), as leaving the app would: the next test's looper
     * then lays out no view of this test's app.
     */
    public static void close(Activity activity) throws InterruptedException {
        long end = System.currentTimeMillis() + 2_000; // what the last step started finishes first
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
        // its real-time subscription ends with it, as with the app's process
        com.prinelin.dialer.GHMApplication app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        app.getComponent().pubNubEDGEHelper().pubNubWrapper.destroy();
        if (activity != null && activity.getWindow().getDecorView().isAttachedToWindow()) {
            activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
        }
    }

    /** Waits until the app listens for real-time texts (its PubNub subscription made, and a moment for its first call). */
    public static void awaitRealTime() throws InterruptedException {
        com.prinelin.dialer.GHMApplication app = androidx.test.core.app.ApplicationProvider.getApplicationContext();
        await("the real-time subscription", 20_000, () -> app.getComponent().pubNubEDGEHelper().isAlive());
        long end = System.currentTimeMillis() + 1_500;
        while (System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(50);
        }
    }

    /**
     * The app's database is a process-wide singleton that outlives the test's application: closed and
     * forgotten, as a new process would start without it.
     */
    public static void forgetDatabase() throws Exception {
        java.lang.reflect.Field field = com.prinelin.dialer.service.database.AppRoomDatabase.class.getDeclaredField("instance");
        field.setAccessible(true);
        com.prinelin.dialer.service.database.AppRoomDatabase database = (com.prinelin.dialer.service.database.AppRoomDatabase) field.get(null);
        if (database != null) database.close();
        field.set(null, null);
    }

    /**
     * Picasso's instance is process-wide and outlives the test's application (its context, its memory cache, and its
     * dispatcher thread's queue, which the host empties between tests): the app gets a new one, made on first use with
     * the context of Picasso's content provider, as a new process would.
     */
    public static void forgetPicasso() {
        org.robolectric.util.ReflectionHelpers.setStaticField(com.squareup.picasso.Picasso.class, "singleton", null);
    }
}
