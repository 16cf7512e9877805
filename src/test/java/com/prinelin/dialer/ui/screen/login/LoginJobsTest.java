package com.prinelin.dialer.ui.screen.login;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.node.RootForTest;
import androidx.recyclerview.widget.RecyclerView;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.text.AnnotatedString;
import androidx.test.core.app.ApplicationProvider;

import com.common.business.AppSettings;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Collections;

import stubserver.BackendServer;

/** Jobs 4.A through the real screens from the launcher: sign in, 2FA, setup, recovery, special codes. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // contacts access granted earlier, so the sign-in's permission request answers at once
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                        Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
    }

    @After
    public void stopServer() {
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void signInWithTheCodeThroughSetupReachesHome() throws Exception {
        Activity activity = launchToSignIn();
        type(activity, AppStart.USER, AppStart.PASSWORD);
        waitShown(activity, R.id.verify_button, 15_000);
        enterCode(activity, server.lastOtpCode());
        activity.findViewById(R.id.verify_button).performClick();
        EditText cell = (EditText) waitShown(activity, R.id.phone_input, 20_000);
        cell.setText("6175550123");
        cell.onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // two extensions: the setup asks which one is mine (row 0 is the header)
        RecyclerView extensions = (RecyclerView) waitShown(activity, R.id.recycler_view, 20_000);
        waitUntil(() -> extensions.getChildCount() > 1, 5_000);
        extensions.getChildAt(1).performClick();
        waitShown(activity, R.id.bottom_navigation, 20_000);
        assertTrue(user().getToken().isValid());
        assertTrue(AppSettings.loadMyPhoneNumber(activity).contains("6175550123"));
    }

    static UserDataHelper user() {
        return ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent().userDataHelper();
    }

    /** The app from its launcher to the sign-in screen. */
    static Activity launchToSignIn() throws Exception {
        Activity activity = AppStart.launchUntil(R.id.email_input, 20_000);
        // from here frames wait for the clock, which idle() moves on (the code boxes' blinking caret would
        // otherwise keep an idling looper busy forever)
        ShadowChoreographer.setPaused(true);
        return activity;
    }

    static void type(Activity activity, String user, String password) {
        ((EditText) activity.findViewById(R.id.email_input)).setText(user);
        ((EditText) activity.findViewById(R.id.password_input)).setText(password);
        activity.findViewById(R.id.sign_in).performClick();
        idle();
    }

    /** Pastes the code into the first code box, as a user pasting it from the e-mail. */
    static void enterCode(Activity activity, String code) {
        ComposeView compose = activity.findViewById(R.id.compose_view);
        RootForTest root = (RootForTest) compose.getChildAt(0);
        for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                        .invoke(new AnnotatedString(code, Collections.emptyList(), Collections.emptyList()));
                idle();
                return;
            }
        }
        throw new AssertionError("no code box");
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The app's own views on screen (the screens' root views), for failure messages. */
    static String screens(View view) {
        StringBuilder names = new StringBuilder();
        if (view.getClass().getName().startsWith("com.prinelin.dialer.ui.view") && view.isShown()) {
            names.append(view.getClass().getSimpleName()).append(' ');
        }
        if (view instanceof android.view.ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                names.append(screens(group.getChildAt(i)));
            }
        }
        return names.toString();
    }

    static void waitUntil(java.util.function.BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met");
            idle();
            Thread.sleep(50);
        }
    }

    static View waitShown(Activity activity, int id, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            View view = activity.findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("view " + id + " not shown; on screen: " + screens(activity.getWindow().getDecorView()));
    }
}
