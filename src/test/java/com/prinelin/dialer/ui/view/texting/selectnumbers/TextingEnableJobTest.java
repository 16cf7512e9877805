/*
 * Drives the app end to end against a local backend. It signs in on the Settings tab and opens
 * Instant Response settings. On its welcome screen it picks number 555-0110 on the texting
 * selection list, pays, and accepts the monthly bill dialog. It then waits until the Instant
 * Response message pager shows a reply for that number. Each test gets a freshly started server,
 * and both the server and the shared static instance are reset afterwards.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.homeTabAs;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.tap;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.tapTextIn;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitNextActivity;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitShown;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitUntil;

import android.app.Activity;
import android.view.View;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.screen.texts.TextsUi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.BackendServer;

/** An administrator with no texting number enables texting on one, from Instant Response's welcome. */
@RunWith(RobolectricTestRunner.class)
public class TextingEnableJobTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // Replacing the static instance with a new one keeps whatever this test stored there from
        // being seen by the next test in the same process.
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void adminPaysForTextingOnTheirNumberAndGoesOnToItsInstantResponse() throws Exception {
        server.finishOnboarding("owner@newco.example", "Version5");
        Activity home = homeTabAs(server, "owner@newco.example", "Owner-pass-5", R.id.Settings);
        tap(home, R.id.rl_instant_response_settings);
        Activity welcome = waitNextActivity(home);
        // The label is found by its visible text under the decor view, so the tap reaches it
        // wherever it sits in the welcome layout.
        tapTextIn(welcome.getWindow().getDecorView(), welcome.getString(R.string.add_texting));

        View number = TextsUi.awaitRow(welcome, R.id.texting_select_numbers_recycler_view, "555-0110");
        // Only the row's selection control is tapped, not the whole row.
        tap(welcome, number.findViewById(R.id.texting_select_numbers_list_item_selection));
        View pay = waitShown(welcome, R.id.texting_select_numbers_bottom_bar_button);
        // The bar button can be shown before it is enabled, and a tap on a disabled button would
        // do nothing.
        waitUntil(pay::isEnabled, "the pay button enabled");
        tap(welcome, pay);
        // The dialog must exist and be showing before its OK button is looked up on the next line;
        // otherwise findViewById would run on null.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), "the monthly bill");
        tap(welcome, ShadowDialog.getLatestDialog().findViewById(R.id.monthly_bill_dialog_ok));

        // enabled on the backend: with Instant Response on, the welcome goes on to the number's reply
        View replies = waitShown(welcome, R.id.instant_response_settings_message_pager);
        // This wait has its own limit of 20_000 and passes only once the pager holds text for
        // 555-0110.
        TextsUi.await("the number's reply", 20_000, () -> TextsUi.text(replies, "555-0110"));
    }
}
