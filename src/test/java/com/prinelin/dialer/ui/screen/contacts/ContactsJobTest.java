package com.prinelin.dialer.ui.screen.contacts;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.util.CustomTextFieldView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BackendServer;

/** JOBS.md 4.I: the business contacts, from home's contacts tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest {
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @After
    public void stopServer() {
        server.stop();
        com.common.dacmobile.SharedData._singleton = new com.common.dacmobile.SharedData();
    }

    @Test
    public void businessContactsAreListedAndSearched() throws Exception {
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");
        waitText(activity, "Casey Moore");

        search(activity.findViewById(R.id.contacts_list), "cas");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.contacts_list);
        waitUntil(() -> findText(list, "Jordan Lee") == null, "Jordan filtered out");
        waitText(activity, "Casey Moore");
    }

    @Test
    public void contactDetailsTextOpensTheChatWithTheNumber() throws Exception {
        Activity activity = homeTab(server, R.id.Contacts);
        tapText(activity, "Jordan Lee");
        assertEquals("Jordan Lee", ((TextView) waitShown(activity, R.id.contact_details_name)).getText().toString());
        tap(activity, R.id.contact_details_message_contact);
        waitShown(activity, R.id.chat_list);
    }

    @Test
    public void aContactMarkedFavouriteIsListedUnderFavourites() throws Exception {
        Activity activity = homeTab(server, R.id.Contacts);
        tapText(activity, "Casey Moore");
        menu(waitShown(activity, R.id.contact_details_name), R.id.menu_contacts_mark_favorite);
        activity.onBackPressed();
        idle();

        tapText(activity, "Favorites");
        waitText(activity, "Jordan Lee");
        waitText(activity, "Casey Moore");
    }

    @Test
    public void creatingABusinessContactListsIt() throws Exception {
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");
        tap(activity, R.id.create_new_contact);
        CustomTextFieldView first = (CustomTextFieldView) waitShown(activity, R.id.create_contact_first_name);
        first.setText("Robin");
        ((CustomTextFieldView) activity.findViewById(R.id.create_contact_family_name)).setText("Park");
        ViewGroup phones = activity.findViewById(R.id.create_contact_phone_number_container);
        ((CustomTextFieldView) phones.getChildAt(0)).setText("6175550142");
        saveLocation(activity, "Grasshopper");
        menu(first, R.id.action_save_form);

        waitText(activity, "Robin Park");
    }

    @Test
    public void aContactWithoutAnyNameIsNotSaved() throws Exception {
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");
        tap(activity, R.id.create_new_contact);
        CustomTextFieldView first = (CustomTextFieldView) waitShown(activity, R.id.create_contact_first_name);
        ViewGroup phones = activity.findViewById(R.id.create_contact_phone_number_container);
        ((CustomTextFieldView) phones.getChildAt(0)).setText("6175550142");
        menu(first, R.id.action_save_form);

        assertEquals(true, first.isShown());
        assertEquals(false, first.isValid(false));
        activity.onBackPressed();
        idle();
        waitText(activity, "Jordan Lee");
        assertNull(findText(activity.getWindow().getDecorView(), "6175550142"));
    }

    /** Picks the save location from its list, as the user would. */
    private static void saveLocation(Activity activity, String location) {
        ViewGroup container = activity.findViewById(R.id.create_contact_save_location_container);
        TextView picker = findEditable(container.getChildAt(0));
        ((android.widget.AutoCompleteTextView) picker).setText(location, false);
        idle();
    }

    private static TextView findEditable(View view) {
        if (view instanceof android.widget.AutoCompleteTextView) return (TextView) view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView hit = findEditable(group.getChildAt(i));
                if (hit != null) return hit;
            }
        }
        return null;
    }
}
