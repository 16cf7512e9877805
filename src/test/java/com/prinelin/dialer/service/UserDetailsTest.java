/*
 * Tests loading the user's details and extensions with LoadFullUserDetailsCommand against the
 * BackendServer, once for an administrator and once for a staff member. The administrator goes
 * through SignedInService, which signs in with that command. The staff member is signed in by hand
 * on the Dagger graph's UserDataHelper before the command is sent.
 */
package com.prinelin.dialer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.entities.APIAccessToken;
import com.common.entities.APIExtension;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/**
 * User details and extensions: LoadFullUserDetailsCommand (GetUserDetailsAction, then GetExtensionCommand and
 * GetAccessPointAction) on its Dagger pipe against the stand-in, for an administrator and for a staff member.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsTest {

    @Test
    public void anAdministratorGetsTheAccountsUsersAndEveryExtension() throws Exception {
        SignedInService app = SignedInService.start(); // signs in through LoadFullUserDetailsCommand
        try {
            UserDataHelper user = app.user;
            assertTrue(user.isUserAdmin());
            assertEquals(2, app.component.sharedData().allUsersInAccount.size());
            // An administrator may use all three extensions, and gets one access point for each.
            assertEquals(3, user.getValidExtensions().size());
            assertEquals(3, user.getAccessPoints().size());
            // Non-digits are stripped so the check holds however the stored outgoing number is
            // formatted, e.g. "(555) 555-0100" and "+15555550100" both pass.
            assertTrue(AppSettings.loadOutGoingNumber(app.component.context()).replaceAll("\\D", "").endsWith("5555550100"));
        } finally {
            app.stop();
        }
    }

    @Test
    public void aStaffMemberMayUseOnlyTheirOwnExtension() throws Exception {
        BackendServer server = BackendServer.start();
        try {
            AppComponent component = ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent();
            UserDataHelper user = component.userDataHelper();
            // The token must be on the user before the command runs, since its calls go out as
            // this user.
            user.setToken(new APIAccessToken(server.signIn("sam@company.example", "User-pass-2")));

            assertTrue(SignedInService.succeed(component.provideLoadFullUserDetailsCommand(),
                    new LoadFullUserDetailsCommand()).getResult());

            assertFalse(user.isUserAdmin());
            // The account's user list stays null for a non-administrator.
            assertNull(component.sharedData().allUsersInAccount);
            assertEquals(3, user.getExtensions().size());
            @SuppressWarnings("unchecked")
            List<APIExtension> mine = user.getValidExtensions();
            // Of the three extensions returned, only the one matching the user's own ExtensionId
            // is valid for them.
            assertEquals(1, mine.size());
            assertEquals(user.getUserDetails().ExtensionId, mine.get(0).getId());
        } finally {
            // The same cleanup as SignedInService.stop: the server stops and SharedData gets a
            // fresh singleton, so the next test does not see this user's shared state.
            server.stop();
            SharedData._singleton = new SharedData();
        }
    }
}
