package com.prinelin.dialer.ui.screen;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitShown;
import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.activity.BaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** JOBS.md 4.B2: a tel: link opened with the app (its manifest takes DIAL/VIEW/CALL of tel:) shows home's keypad with the number. */
@RunWith(RobolectricTestRunner.class)
public class HomeRoutingJobTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
        // the link's keypad is kept on the Dialer tab for the process's life; the next test is a fresh start
        HomeScreen.Tab.DIALER.setTabScreen(new KeypadScreen());
    }

    @Test
    public void aTelLinkOpensTheKeypadWithItsNumber() throws Exception {
        AppStart.signIn(server);
        start.StartApp.deviceOnline(ApplicationProvider.getApplicationContext());
        Intent link = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:6175550199"))
                .setClass(ApplicationProvider.getApplicationContext(), BaseActivity.class);
        Activity activity = Robolectric.buildActivity(BaseActivity.class, link).setup().get();
        AHBottomNavigation bar = (AHBottomNavigation) waitShown(activity, R.id.bottom_navigation);
        waitUntil(() -> bar.getItemsCount() > 0, "home's tabs");
        TextView number = (TextView) waitShown(activity, R.id.dialer_phone_number_textfield);
        waitUntil(() -> number.getText().toString().replaceAll("\\D", "").equals("6175550199"), "the link's number");
    }
}
