/*
 * Drives the home contacts tab, and the screens reached from it, through JobSteps helpers against
 * a stub backend. The journeys cover listing and search, the details actions (message, favourite,
 * edit, delete, share, call, block), creating contacts, contacts pushed from the server, contacts
 * settings, the import picker, the phone's own contacts, and the contacts permission prompt. Every
 * test starts a fresh server, gives the app an FCM token, and grants both contacts permissions.
 * Device contacts come from one of two in-memory providers: CallerIdContactJobTest.DeviceContacts
 * where the app writes, or the nested DeviceContacts, a flat data table that only answers queries.
 * Local helpers read the app's Room database, count device rows, find views by type, and answer
 * permission prompts.
 */
package com.prinelin.dialer.ui.screen.contacts;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.api.ContactSyncAction;
import com.prinelin.dialer.service.command.GetContactsFromTimeAction;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.view.contacts.LocalContactsView;
import com.prinelin.dialer.ui.util.CustomTextFieldView;
import com.prinelin.dialer.usecase.AndroidUsecaseHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import io.techery.janet.ActionState;

import stubserver.BackendServer;

/** The business contacts, from home's contacts tab. */
@RunWith(RobolectricTestRunner.class)
public class ContactsJobTest {
    /**
     * A new stub backend for every test, started before it and stopped after it.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        com.prinelin.dialer.FcmHost.issueToken(ApplicationProvider.getApplicationContext(), "fcm-token-contacts");
        // Robolectric grants no runtime permissions unless told to. Only the phone-contacts prompt
        // test withdraws READ_CONTACTS again.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // home's tabs keep their screens for the process; the next test is a fresh process, without the last
        // test's session, database (its contacts) and file roots
        HomeScreen.Tab.CONTACTS.setTabScreen(new ContactsMainScreen(ContactsMainScreen.ContactMode.PHONE));
        com.prinelin.dialer.ui.screen.CallsUi.reset();
    }

    /**
     * Home's contacts tab once the app listens for contact syncs: a contact list the app fetched before a change
     * of the user's may land after it, and the sync event of the change has the app fetch the list again.
     */
    private Activity contactsTab() throws Exception {
        // homeTab opens home on the contacts tab. The extra wait is for the server to report a
        // listener on a channel whose name starts with "gh.ext-".
        Activity activity = homeTab(server, R.id.Contacts);
        waitUntil(() -> server.listening("gh.ext-"), "the app listening for contact syncs");
        return activity;
    }

    @Test
    public void businessContactsAreListedAndSearched() throws Exception {
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");
        waitText(activity, "Casey Moore");

        // The lower-case query "cas" matches "Casey Moore" but not "Jordan Lee", so the search
        // ignores case.
        search(activity.findViewById(R.id.contacts_list), "cas");
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.contacts_list);
        // Filtering does not apply at once, so the test waits for the other row to leave the list.
        waitUntil(() -> findText(list, "Jordan Lee") == null, "Jordan filtered out");
        waitText(activity, "Casey Moore");
    }

    @Test
    public void contactDetailsTextOpensTheChatWithTheNumber() throws Exception {
        Activity activity = homeTab(server, R.id.Contacts);
        tapText(activity, "Jordan Lee");
        assertEquals("Jordan Lee", ((TextView) waitShown(activity, R.id.contact_details_name)).getText().toString());
        // The message action on the details screen should open the chat screen.
        tap(activity, R.id.contact_details_message_contact);
        waitShown(activity, R.id.chat_list);
    }

    @Test
    public void aContactMarkedFavouriteIsListedUnderFavourites() throws Exception {
        // This test uses contactsTab because marking a favourite syncs the contact, and a list
        // fetched earlier could otherwise land after the change.
        Activity activity = contactsTab();
        tapText(activity, "Casey Moore");
        menu(waitShown(activity, R.id.contact_details_name), R.id.menu_contacts_mark_favorite);
        // Back to the list, then idle runs the main looper so the pop takes effect before the
        // Favorites tab is tapped.
        activity.onBackPressed();
        idle();

        tapText(activity, "Favorites");
        View favourites = waitShown(activity, R.id.list_favorite);
        // Jordan was never marked in this test, so the server's data must already have Jordan as a
        // favourite; Casey joins because of the mark made above.
        waitUntil(() -> findText(favourites, "Jordan Lee") != null && findText(favourites, "Casey Moore") != null,
                "Jordan and Casey among the favourites");
    }

    @Test
    public void creatingABusinessContactListsIt() throws Exception {
        // each fetch at start answers with the whole list, which drops a contact made before it is applied: the new
        // contact is made once the fetches (and the use cases that store them) are done
        AppComponent component = ((GHMApplication) ApplicationProvider.getApplicationContext()).getComponent();
        // Every START adds to started, and any status other than PROGRESS (success or failure)
        // adds to ended. Equal counts therefore mean no fetch is in flight.
        AtomicInteger started = new AtomicInteger(), ended = new AtomicInteger();
        component.janet().createPipe(GetContactsFromTimeAction.class).observe().subscribe(state -> {
            if (state.status == ActionState.Status.START) started.incrementAndGet();
            else if (state.status != ActionState.Status.PROGRESS) ended.incrementAndGet();
        }, error -> { });
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");
        // These are the futures of the use cases the handler has run, including those that store
        // fetched contacts.
        List<Future> stored = ((AndroidUsecaseHandler) component.usecaseHandler()).executions;
        // The live list is copied before streaming so that executions added meanwhile do not
        // disturb the iteration. Only when every one is done is the list considered stored.
        waitUntil(() -> started.get() == ended.get() && new ArrayList<>(stored).stream().allMatch(Future::isDone),
                "the contacts fetched at start stored");
        tap(activity, R.id.create_new_contact);
        CustomTextFieldView first = (CustomTextFieldView) waitShown(activity, R.id.create_contact_first_name);
        first.setText("Robin");
        ((CustomTextFieldView) activity.findViewById(R.id.create_contact_family_name)).setText("Park");
        ViewGroup phones = activity.findViewById(R.id.create_contact_phone_number_container);
        ((CustomTextFieldView) phones.getChildAt(0)).setText("6175550142");
        // The named store location is picked, not the default, which the next test shows to be the
        // phone.
        saveLocation(activity, "Grasshopper");
        menu(first, R.id.action_save_form);

        waitText(activity, "Robin Park");
    }

    @Test
    public void aNewContactSavedToTheDefaultLocationIsStoredOnThePhone() throws Exception {
        // The writing provider is registered here because saving to the phone inserts raw contact
        // and data rows, and the nested provider's insert returns null.
        Robolectric.setupContentProvider(CallerIdContactJobTest.DeviceContacts.class, ContactsContract.AUTHORITY);
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");
        tap(activity, R.id.create_new_contact);
        CustomTextFieldView first = (CustomTextFieldView) waitShown(activity, R.id.create_contact_first_name);
        first.setText("Robin");
        ((CustomTextFieldView) activity.findViewById(R.id.create_contact_family_name)).setText("Park");
        ViewGroup phones = activity.findViewById(R.id.create_contact_phone_number_container);
        ((CustomTextFieldView) phones.getChildAt(0)).setText("6175550142");
        // the contacts settings' default store location (the phone) is the one offered
        ViewGroup location = activity.findViewById(R.id.create_contact_save_location_container);
        // The location field starts at "Local", the default store location.
        assertEquals("Local", findEditable(location.getChildAt(0)).getText().toString());
        menu(first, R.id.action_save_form);

        // deviceRows needs the raw_contact_id column, which only the registered
        // CallerIdContactJobTest provider has.
        waitUntil(() -> deviceRows(activity, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Robin Park") == 1, "Robin on the phone");
        assertEquals(1, deviceRows(activity, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, null));
        waitShown(activity, R.id.contacts_list);
        // A contact saved only to the phone must not appear in the business list.
        assertNull(findText(activity.getWindow().getDecorView(), "Robin Park"));
    }

    @Test
    public void editingAContactRenamesItInTheList() throws Exception {
        Activity activity = contactsTab();
        tapText(activity, "Casey Moore");
        menu(waitShown(activity, R.id.contact_details_name), R.id.menu_contacts_edit);
        CustomTextFieldView family = (CustomTextFieldView) waitShown(activity, R.id.create_contact_family_name);
        assertEquals("Moore", family.getText());
        family.setText("Moore-Lee");
        // The success watcher is installed before saving so that the sync cannot finish
        // unobserved.
        AtomicReference<ContactSyncAction> synced = watchSuccess(ContactSyncAction.class);
        menu(family, R.id.action_save_form);
        waitUntil(() -> synced.get() != null, "the contact synced");

        // Two back presses, each followed by idle, leave the edit and details screens to return to
        // the list.
        activity.onBackPressed();
        idle();
        activity.onBackPressed();
        idle();
        waitText(activity, "Casey Moore-Lee");
    }

    @Test
    public void editingAPhoneContactStoresTheNewNameOnThePhone() throws Exception {
        CallerIdContactJobTest.DeviceContacts device =
                Robolectric.setupContentProvider(CallerIdContactJobTest.DeviceContacts.class, ContactsContract.AUTHORITY);
        long avery = device.rawContact();
        // In a StructuredName row, data3 is the family name and data2 the given name. data2 is
        // left unset here.
        device.add(avery, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Avery Quinn", "Quinn");
        device.add(avery, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "(617) 555-0131", null);
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");
        // "Phone" switches the contacts screen to the device's own contacts.
        tapText(activity, "Phone");
        tapText(activity, "Avery Quinn");
        menu(waitShown(activity, R.id.contact_details_name), R.id.menu_contacts_edit);
        CustomTextFieldView family = (CustomTextFieldView) waitShown(activity, R.id.create_contact_family_name);
        assertEquals("Quinn", family.getText());
        family.setText("Quinn-Lee");
        menu(family, R.id.action_save_form);

        waitUntil(() -> "Quinn-Lee".equals(device.value(avery, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data3")),
                "the new family name on the phone");
        // data2 was never seeded, so this shows the save writes the given name from the form as
        // well as the new family name.
        assertEquals("Avery", device.value(avery, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "data2"));
    }

    @Test
    public void aContactDeletedFromItsDetailsLeavesTheList() throws Exception {
        Activity activity = contactsTab();
        tapText(activity, "Casey Moore");
        menu(waitShown(activity, R.id.contact_details_name), R.id.menu_contacts_delete);
        // The delete action asks for confirmation first; the positive button confirms it.
        answer(AlertDialog.BUTTON_POSITIVE);

        View list = waitShown(activity, R.id.contacts_list);
        waitText(activity, "Jordan Lee");
        waitUntil(() -> findText(list, "Casey Moore") == null, "Casey gone from the list");
    }

    @Test
    public void contactsSelectedTogetherAreDeleted() throws Exception {
        Activity activity = contactsTab();
        View row = waitText(activity, "Casey Moore");
        while (!row.hasOnLongClickListeners()) row = (View) row.getParent();
        // A long press starts selection with this row selected, which makes the delete button
        // available.
        row.performLongClick();
        idle();
        tap(activity, R.id.delete_button);

        String deleted = activity.getString(R.string.contact_deleted_successfully);
        // The toast confirms the deletion before the list is checked.
        waitUntil(() -> deleted.equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()), "the deletion confirmed");
        View list = waitShown(activity, R.id.contacts_list);
        waitText(activity, "Jordan Lee");
        waitUntil(() -> findText(list, "Casey Moore") == null, "Casey gone from the list");
    }

    @Test
    public void aContactSharedFromItsDetailsIsSentAsACard() throws Exception {
        // the device's own share chooser
        android.content.ComponentName chooserActivity = new android.content.ComponentName("android", "com.android.internal.app.ChooserActivity");
        org.robolectric.shadows.ShadowPackageManager packages = shadowOf(ApplicationProvider.getApplicationContext().getPackageManager());
        // Without an activity that takes ACTION_CHOOSER, the share intent would resolve to
        // nothing. The device chooser is registered with a default-category filter.
        packages.addActivityIfNotPresent(chooserActivity);
        android.content.IntentFilter choose = new android.content.IntentFilter(Intent.ACTION_CHOOSER);
        choose.addCategory(Intent.CATEGORY_DEFAULT);
        packages.addIntentFilterForActivity(chooserActivity, choose);
        Activity activity = homeTab(server, R.id.Contacts);
        tapText(activity, "Casey Moore");
        menu(waitShown(activity, R.id.contact_details_name), R.id.menu_contacts_share);

        Intent chooser = waitNextIntent(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/vcard", send.getType());
        Uri card = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The card is shared through the app's own content provider, whose authority is the
        // package name plus ".provider".
        assertEquals(activity.getPackageName() + ".provider", card.getAuthority());
        // the card the URI shares, read as a file (this host's streams of content URIs are closed by reflection the JDK refuses)
        java.io.File file = new java.io.File(activity.getExternalFilesDir(null), card.getLastPathSegment());
        String vcf = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(vcf, vcf.contains("FN:Casey Moore\n"));
        // The card carries the number in +1 form under the work type.
        assertTrue(vcf, vcf.contains("TEL;TYPE=work:+15555550170\n"));
    }

    @Test
    public void aContactCalledFromItsDetailsIsDialled() throws Exception {
        // With CALL_PHONE granted, the call button can start ACTION_CALL directly.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CALL_PHONE);
        Activity activity = homeTab(server, R.id.Contacts);
        tapText(activity, "Casey Moore");
        waitShown(activity, R.id.contact_details_name);
        tap(activity, R.id.contact_details_call_contact);

        Intent dial = com.prinelin.dialer.ui.screen.CallsUi.waitDialled(activity);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
    }

    @Test
    public void aContactBlockedFromItsDetailsIsKeptBlocked() throws Exception {
        Activity activity = contactsTab();
        tapText(activity, "Casey Moore");
        menu(waitShown(activity, R.id.contact_details_name), R.id.menu_contacts_block);
        answer(AlertDialog.BUTTON_POSITIVE);
        // Blocking is confirmed by the app's Room row before the details screen is reopened.
        waitUntil(() -> stored("Casey").isBlocked(), "Casey stored blocked");

        activity.onBackPressed();
        idle();
        tapText(activity, "Casey Moore");
        // On the reopened details, the toolbar menu should offer unblock and hide block, which
        // shows the blocked state is read back from storage.
        android.view.Menu details = toolbarMenu(waitShown(activity, R.id.contact_details_name));
        assertTrue(details.findItem(R.id.menu_contacts_unblock).isVisible());
        assertFalse(details.findItem(R.id.menu_contacts_block).isVisible());
    }

    @Test
    public void aContactAddedElsewhereAppearsInRealTime() throws Exception {
        Activity activity = contactsTab();
        waitText(activity, "Jordan Lee");
        // The contact is added on the server only after contactsTab has seen the app listening, so
        // its appearance shows the pushed update and not a refetch at start.
        server.addContact(com.prinelin.dialer.AppStart.USER, "cccccccc-cccc-4ccc-8ccc-000000000099", "Drew", "Ellis", "+15555550177");

        waitText(activity, "Drew Ellis");
    }

    @Test
    public void businessContactsTurnedOffInContactsSettingsLeaveTheList() throws Exception {
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");
        tap(activity, R.id.Settings);
        tap(activity, R.id.rl_settings_contacts_v2);
        androidx.appcompat.widget.SwitchCompat shown = (androidx.appcompat.widget.SwitchCompat) waitShown(activity, R.id.enable_gh_contacts_switch);
        // Business contacts start switched on.
        assertTrue(shown.isChecked());
        // The watcher is installed before the tap so the settings save is not missed.
        AtomicReference<com.prinelin.dialer.service.api.UpdateUserContactSettingsAction> saved =
                watchSuccess(com.prinelin.dialer.service.api.UpdateUserContactSettingsAction.class);
        tap(activity, shown);
        waitUntil(() -> saved.get() != null, "the setting saved");

        activity.onBackPressed();
        idle();
        tap(activity, R.id.Contacts);
        // With business contacts off, the tab shows its empty-list view.
        waitShown(activity, R.id.empty_contact_list);
        assertNull(findText(activity.getWindow().getDecorView(), "Jordan Lee"));
    }

    @Test
    public void aNameOrderChosenInContactsSettingsIsStoredAndShownAgain() throws Exception {
        Activity activity = homeTab(server, R.id.Settings);
        tap(activity, R.id.rl_settings_contacts_v2);
        tap(activity, R.id.cl_contacts_display_order);
        tap(activity, R.id.contacts_order_first_name_container);
        com.prinelin.dialer.GHMApplication app = ApplicationProvider.getApplicationContext();
        // The first-name choice is stored as soon as it is tapped, with no wait.
        assertTrue(app.getComponent().userDataHelper().getFirstLastSelected());

        activity.onBackPressed();
        idle();
        tap(activity, R.id.cl_contacts_sort_order);
        // Back on the contacts settings, the sort-order screen shows the same stored choice
        // checked.
        waitText(activity, activity.getString(R.string.contacts_order_sort_first_name));
        assertTrue(((android.widget.RadioButton) activity.findViewById(R.id.contacts_order_first_name_radio)).isChecked());
        assertFalse(((android.widget.RadioButton) activity.findViewById(R.id.contacts_order_last_name_radio)).isChecked());
    }

    @Test
    public void phoneContactsImportedWithThePickerBecomeBusinessContacts() throws Exception {
        // The phone contact must exist before the picker opens so that it has something to list.
        averyQuinnOnThePhone();
        Activity activity = contactsTab();
        Activity picker = openImportPicker(activity);
        tap(picker, R.id.select_all);
        tap(picker, R.id.add_contacts);
        // The picker finishes once it has handed over the selection.
        waitUntil(picker::isFinishing, "the picker closed");

        // Back out of settings and onto the contacts tab, then wait until the imported contact
        // appears among the business contacts.
        activity.onBackPressed();
        idle();
        tap(activity, R.id.Contacts);
        View list = waitShown(activity, R.id.contacts_list);
        waitUntil(() -> findText(list, "Avery Quinn") != null, "Avery among the business contacts");
    }

    @Test
    public void aContactWithoutAnyNameIsNotSaved() throws Exception {
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");
        tap(activity, R.id.create_new_contact);
        CustomTextFieldView first = (CustomTextFieldView) waitShown(activity, R.id.create_contact_first_name);
        ViewGroup phones = activity.findViewById(R.id.create_contact_phone_number_container);
        ((CustomTextFieldView) phones.getChildAt(0)).setText("6175550142");
        // The form has a phone number but no name.
        menu(first, R.id.action_save_form);

        // The save is refused: the form stays shown and the first-name field reports itself
        // invalid.
        assertEquals(true, first.isShown());
        assertEquals(false, first.isValid(false));
        activity.onBackPressed();
        idle();
        waitText(activity, "Jordan Lee");
        // The number typed into the abandoned form must not show anywhere in the window.
        assertNull(findText(activity.getWindow().getDecorView(), "6175550142"));
    }

    @Test
    public void deviceContactsAreListedUnderPhone() throws Exception {
        DeviceContacts device = averyQuinnOnThePhone();
        // Blake has only a name row, under a lookup key and contact id separate from Avery's.
        device.add("k2", "8", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Blake Stone", "Blake Stone", "Blake", "Stone");
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");

        tapText(activity, "Phone");
        View[] phone = new View[1];
        // The one-element array lets the lambda hand back the view it found. viewOf only returns a
        // shown view, so a hidden instance on another tab is not picked up.
        waitUntil(() -> (phone[0] = viewOf(activity.getWindow().getDecorView(), LocalContactsView.class)) != null, "the phone's contacts");
        waitUntil(() -> findText(phone[0], "Avery Quinn") != null, "Avery among the phone's contacts");
        // Business contacts are not listed among the phone's contacts.
        assertNull(findText(phone[0], "Jordan Lee"));

        search(phone[0], "bla");
        waitUntil(() -> findText(phone[0], "Avery Quinn") == null && findText(phone[0], "Blake Stone") != null,
                "Avery filtered out, Blake left");
    }

    @Test
    public void deselectingAllInThePickerLeavesNothingToAdd() throws Exception {
        averyQuinnOnThePhone();
        Activity picker = openImportPicker(homeTab(server, R.id.Contacts));
        tap(picker, R.id.select_all);
        assertTrue(picker.findViewById(R.id.add_contacts).isEnabled());
        tap(picker, R.id.deselect_all);
        assertFalse(picker.findViewById(R.id.add_contacts).isEnabled());
    }

    @Test
    public void aSharedContactKeepsTheCommaInItsName() throws Exception {
        // The family name contains a comma.
        server.addContact(com.prinelin.dialer.AppStart.USER, "cccccccc-cccc-4ccc-8ccc-000000000098", "Drew", "Ellis, Jr.", "+15555550178");
        Activity activity = homeTab(server, R.id.Contacts);
        tapText(activity, "Drew Ellis, Jr.");
        // This uses the share button on the details screen itself, not the toolbar menu.
        tap(activity, R.id.contact_details_share_contact);

        String card = new String(java.nio.file.Files.readAllBytes(
                new java.io.File(activity.getExternalFilesDir(null), "contact.vcf").toPath()));
        // vCard escapes a comma inside a field value with a backslash, so the family name stays
        // whole in the N field: family name, then given name, then three empty parts.
        assertTrue(card, card.contains("\nN:Ellis\\, Jr.;Drew;;;\n"));
    }

    @Test
    public void phoneContactsAllowedWhenAskedAgainAreListed() throws Exception {
        DeviceContacts device = Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        // Only the read-only nested provider is needed, since this test never writes device
        // contacts.
        device.add("k1", "7", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Avery Quinn", "Avery Quinn", "Avery", "Quinn");
        Application app = ApplicationProvider.getApplicationContext();
        // With contacts reading denied, opening "Phone" makes the app ask.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS);
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS); // allowed earlier
        Activity activity = homeTab(server, R.id.Contacts);
        waitText(activity, "Jordan Lee");
        tapText(activity, "Phone");
        answerContactsPrompt(activity, PackageManager.PERMISSION_DENIED);

        // denied once, the system shows why before it asks again
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true);
        // The request button is looked up inside the shown phone-contacts view.
        View ask = viewOf(activity.getWindow().getDecorView(), LocalContactsView.class).findViewById(R.id.btn_request_permission);
        waitUntil(ask::isShown, "the ask for the phone's contacts");
        tap(activity, ask);
        // The grant is set before the granted answer is delivered, so any later permission check
        // by the app agrees with the prompt's result.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS);
        answerContactsPrompt(activity, PackageManager.PERMISSION_GRANTED);
        waitText(activity, "Avery Quinn");
    }

    /** The phone's contacts, holding Avery Quinn with a mobile number. */
    private static DeviceContacts averyQuinnOnThePhone() {
        DeviceContacts device = Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        // The name row carries the display name in data1, the given name in data2 and the family
        // name in data3.
        device.add("k1", "7", CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Avery Quinn", "Avery Quinn", "Avery", "Quinn");
        // The phone row shares the name row's lookup key and contact id, so both belong to one
        // contact. data2 holds the mobile type as text.
        device.add("k1", "7", CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "Avery Quinn", "(617) 555-0131",
                String.valueOf(CommonDataKinds.Phone.TYPE_MOBILE), null);
        return device;
    }

    /** The picker of phone contacts to import, opened from the contact settings once home lists the contacts. */
    private static Activity openImportPicker(Activity activity) throws Exception {
        // Settings are opened only after home has listed the business contacts.
        waitText(activity, "Jordan Lee");
        tap(activity, R.id.Settings);
        tap(activity, R.id.rl_settings_contacts_v2);
        tap(activity, R.id.cl_import_contacts);
        // The picker is returned as the next activity the app starts.
        return waitNextActivity(activity);
    }

    /** Answers the system's prompt for the contacts permission. */
    private static void answerContactsPrompt(Activity activity, int answer) throws InterruptedException {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // Started-for-result entries are consumed as they are read, and any that is not a
        // permission request is passed over. The first permission request found, whatever it asks
        // for, is taken as the contacts prompt.
        waitUntil(() -> (asked[0] = shadowOf(activity).getNextStartedActivityForResult()) != null
                && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(asked[0].intent.getAction()), "the contacts prompt");
        String[] names = asked[0].intent.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Every requested permission receives the same answer.
        int[] answers = new int[names.length];
        java.util.Arrays.fill(answers, answer);
        // Robolectric delivers the answer back to the activity as the prompt's result, and idle
        // lets the app handle it.
        shadowOf(activity).receiveResult(asked[0].intent, Activity.RESULT_OK, new Intent()
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, answers));
        idle();
    }

    /** The device's contacts as the contacts provider keeps them: data rows, queried with the app's own selection. */
    public static class DeviceContacts extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            // This is one flat data table with no raw_contact_id, so deviceRows does not work
            // against this provider. is_primary defaults to 0.
            db.execSQL("CREATE TABLE data (" + ContactsContract.Data._ID + " INTEGER PRIMARY KEY, "
                    + ContactsContract.Data.LOOKUP_KEY + " TEXT, " + ContactsContract.Data.CONTACT_ID + " TEXT, "
                    + ContactsContract.Data.MIMETYPE + " TEXT, " + ContactsContract.Data.DISPLAY_NAME + " TEXT, "
                    + ContactsContract.Data.DATA1 + " TEXT, " + ContactsContract.Data.DATA2 + " TEXT, "
                    + ContactsContract.Data.DATA3 + " TEXT, " + ContactsContract.Data.IS_PRIMARY + " INTEGER DEFAULT 0)");
            return true;
        }

        void add(String lookupKey, String contactId, String mimeType, String displayName, String data1, String data2, String data3) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Data.LOOKUP_KEY, lookupKey);
            values.put(ContactsContract.Data.CONTACT_ID, contactId);
            values.put(ContactsContract.Data.MIMETYPE, mimeType);
            values.put(ContactsContract.Data.DISPLAY_NAME, displayName);
            values.put(ContactsContract.Data.DATA1, data1);
            values.put(ContactsContract.Data.DATA2, data2);
            values.put(ContactsContract.Data.DATA3, data3);
            // insert returns -1 on failure instead of throwing.
            db.insert("data", null, values);
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            if (!uri.equals(ContactsContract.Data.CONTENT_URI)) return null;
            // Only Data.CONTENT_URI is answered. The app's projection, selection and sort go to
            // the table unchanged.
            return db.query("data", projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Inserts store nothing and return null, so tests where the app writes contacts
            // register CallerIdContactJobTest.DeviceContacts instead.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** The contact the app stores under the given first name. */
    private static com.prinelin.dialer.service.database.model.Contact stored(String givenName) {
        com.prinelin.dialer.GHMApplication app = ApplicationProvider.getApplicationContext();
        // Room reads off the main thread
        for (com.prinelin.dialer.service.database.model.Contact contact : java.util.concurrent.CompletableFuture.supplyAsync(
                () -> app.getComponent().messageDatabase().contactDao().getAllContactsList()).join()) {
            // The first contact whose given name matches is returned. If none matches, an
            // AssertionError fails the test.
            if (givenName.equals(contact.getGivenName())) return contact;
        }
        throw new AssertionError("no stored contact " + givenName);
    }

    /** How many of the device's data rows of a MIME type (with the given DATA1, if any) belong to a contact named Robin. */
    private static int deviceRows(Activity activity, String mimeType, String data1) {
        // The given name sits in data2, so this selects every data row of any raw contact that has
        // a data2 of "Robin".
        String robin = "raw_contact_id IN (SELECT raw_contact_id FROM data WHERE data2 = 'Robin')";
        // The selection goes to the registered provider. For example, a StructuredName type with
        // "Robin Park" gives "mimetype = ? AND raw_contact_id IN (...) AND data1 = ?" with those
        // two arguments, while a null data1 drops the last clause and argument.
        try (Cursor rows = activity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"data1"},
                ContactsContract.Data.MIMETYPE + " = ? AND " + robin + (data1 == null ? "" : " AND data1 = ?"),
                data1 == null ? new String[]{mimeType} : new String[]{mimeType, data1}, null)) {
            return rows.getCount();
        }
    }

    /** The menu of the toolbar over the given view's screen. */
    private static android.view.Menu toolbarMenu(View inScreen) {
        View view = inScreen;
        while (!(view instanceof com.prinelin.dialer.ui.view.ToolbarView)) view = (View) view.getParent();
        return ((com.prinelin.dialer.ui.view.ToolbarView) view).getToolbar().getMenu();
    }

    /** The next activity the app starts (waited for). */
    private static Intent waitNextIntent(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // The activity's own starts are checked first. Because || short-circuits, the
        // application's queue is read, and consumed, only when the activity has started nothing.
        waitUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || (next[0] = shadowOf((Application) ApplicationProvider.getApplicationContext()).getNextStartedActivity()) != null,
                "an activity started");
        return next[0];
    }

    /**
     * Depth-first search for the first shown view of the given type, or null if there is none.
     */
    private static View viewOf(View view, Class<?> type) {
        if (type.isInstance(view) && view.isShown()) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View hit = viewOf(group.getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Picks the save location from its list, as the user would. */
    private static void saveLocation(Activity activity, String location) {
        ViewGroup container = activity.findViewById(R.id.create_contact_save_location_container);
        TextView picker = findEditable(container.getChildAt(0));
        ((android.widget.AutoCompleteTextView) picker).setText(location, false);
        idle();
    }

    /**
     * Depth-first search for the first AutoCompleteTextView under the given view, or null if there
     * is none.
     */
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
