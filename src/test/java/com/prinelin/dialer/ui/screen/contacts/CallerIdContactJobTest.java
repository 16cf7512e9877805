/*
 * Drives the app from sign-in to home, delivers a forwarded call's PSTN push straight to the FCM
 * service, and then reads back what the app wrote into an in-memory contacts provider. Before each
 * test, a fresh stub backend starts with the inbound-call feature on and both contacts permissions
 * granted. Each test registers DeviceContacts under the contacts authority before launch, then
 * waits until the app reports the feature loaded before pushing. DeviceContacts keeps raw contacts
 * and data rows in SQLite. Its query and update see every data row through a derived view that
 * adds contact, lookup and display-name columns.
 */
package com.prinelin.dialer.ui.screen.contacts;

import static com.prinelin.dialer.ui.screen.settings.JobSteps.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds;

import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.messaging.RemoteMessage;
import com.prinelin.dialer.AppStart;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.R;
import com.prinelin.dialer.receiver.PubNubFCMService;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.util.featuremanagement.Feature;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import stubserver.BackendServer;

/** A forwarded call's PSTN push writes the caller over the business caller-ID device contact. */
@RunWith(RobolectricTestRunner.class)
public class CallerIdContactJobTest {
    /**
     * A new stub backend for every test, started before it and stopped after it.
     */
    private BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = BackendServer.start();
        // The flag is set on the server before sign-in, and each test later waits until the app's
        // own feature check agrees before it pushes.
        server.setFlag(Feature.INBOUND_CALL_EXPERIENCE.getKey(), true);
        // Robolectric grants no runtime permissions unless told to, and the app both reads and
        // writes device contacts here.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        // The contacts tab keeps its screen across tests, so it is put back to a fresh phone-mode
        // screen.
        HomeScreen.Tab.CONTACTS.setTabScreen(new ContactsMainScreen(ContactsMainScreen.ContactMode.PHONE));
        com.prinelin.dialer.ui.screen.CallsUi.reset();
    }

    @Test
    public void pstnPushWritesTheCallerOnTheBusinessNumberContact() throws Exception {
        // This must be registered before the app launches so that the app's contacts calls reach
        // it. The returned instance lets the test read the rows directly.
        DeviceContacts device = Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        // Picasso gets its context from this provider, so the app's image loading needs it
        // registered under the app-prefixed authority.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.prinelin.dialer.com.squareup.picasso");
        UserDataHelper user = AppStart.signIn(server);
        AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        GHMApplication app = ApplicationProvider.getApplicationContext();
        waitUntil(() -> app.getComponent().featureFlag().feature(Feature.INBOUND_CALL_EXPERIENCE), "the caller-ID flag loaded");

        // The number of the user's first access point is the business number that the push names
        // as its AP.
        String business = user.getAccessPoints().get(0).getNumber().PhoneNumber;
        pstnPush(business, "Riley Park", "1", "Sales");

        // The push is handled off the test thread, so the test waits for the number row to appear
        // before asserting.
        waitUntil(() -> device.value(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1") != null, "the caller-ID contact's number");
        String number = device.value(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data1");
        // Only digits are compared, and the stored number need only be a suffix. For example, a
        // business number of "+1 (617) 555-0100" gives digits 16175550100, which end with
        // 6175550100 if the app stored the number without its country code.
        assertTrue(number, business.replaceAll("\\D", "").endsWith(number.replaceAll("\\D", "")));
        // The label joins the push's ExtensionNumber and ExtensionName: "1" and "Sales" give "EXT
        // 1 - Sales".
        assertEquals("EXT 1 - Sales", device.value(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data3"));
        // display_name comes from the derived view, which takes it from the data1 of the same raw
        // contact's StructuredName row.
        assertEquals("Riley Park", device.value(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "display_name"));
    }

    @Test
    public void aLaterPstnPushWritesTheNewCallerOverTheExistingContact() throws Exception {
        DeviceContacts device = Robolectric.setupContentProvider(DeviceContacts.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(PicassoProvider.class, "com.prinelin.dialer.com.squareup.picasso");
        UserDataHelper user = AppStart.signIn(server);
        String business = user.getAccessPoints().get(0).getNumber().PhoneNumber;
        // the caller-ID contact an earlier forwarded call left on the device
        long earlier = device.rawContact();
        // The app's own MIME-type row is what marks this raw contact as the caller-ID contact;
        // value(mimeType, column) only looks at raw contacts that have one.
        device.add(earlier, "vnd.android.cursor.item/com.prinelin.dialer", "1", null);
        device.add(earlier, CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "Riley Park", null);
        device.add(earlier, CommonDataKinds.Phone.CONTENT_ITEM_TYPE, business, "EXT 1 - Sales");
        // The contact is seeded before launch, so the app meets an existing caller-ID contact from
        // the start.
        AppStart.launchUntil(R.id.bottom_navigation, 20_000);
        GHMApplication app = ApplicationProvider.getApplicationContext();
        waitUntil(() -> app.getComponent().featureFlag().feature(Feature.INBOUND_CALL_EXPERIENCE), "the caller-ID flag loaded");

        pstnPush(business, "Sam Lee", "2", "Support");

        // The test waits on the label rather than the number because both pushes target the same
        // business number.
        waitUntil(() -> "EXT 2 - Support".equals(device.value(CommonDataKinds.Phone.CONTENT_ITEM_TYPE, "data3")), "the new extension's label");
        assertEquals("Sam Lee", device.value(CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, "display_name"));
        // With "COUNT(*)" as the column, this counts the app's marker rows among marked contacts.
        // A second caller-ID contact created alongside the first would make it "2".
        assertEquals("1", device.value("vnd.android.cursor.item/com.prinelin.dialer", "COUNT(*)"));
    }

    /** A forwarded call's PSTN push to the business number, as FCM hands it to the app. */
    private static void pstnPush(String business, String callerName, String extension, String extensionName) {
        Map<String, String> data = new HashMap<>();
        data.put("Subtype", "Originate");
        // The time is given in whole seconds since the epoch.
        data.put("OriginateTime", String.valueOf(System.currentTimeMillis() / 1000));
        data.put("AP", business);
        data.put("ANI", "6175550188");
        data.put("CallerIDName", callerName);
        data.put("ExtensionNumber", extension);
        data.put("ExtensionName", extensionName);
        // setupService builds the service and runs its onCreate. The message is then handed in
        // directly, the way FCM would deliver it. The builder requires a recipient address.
        Robolectric.setupService(PubNubFCMService.class)
                .onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com").setData(data).build());
    }

    /**
     * The device's contacts provider as far as the app's caller-ID contact uses it: raw contacts and their
     * data rows, each data row seen with its contact's lookup key and display name.
     */
    public static class DeviceContacts extends ContentProvider {
        /**
         * Each data row gets contact_id equal to its raw_contact_id, so there is one contact per
         * raw contact. Its lookup key is 'lookup' plus that id (raw contact 3 gives "lookup3"),
         * photo_uri is always NULL, and display_name is the data1 of the same raw contact's
         * StructuredName row, or NULL if it has none.
         */
        private static final String ROWS = "(SELECT d.*, d.raw_contact_id AS contact_id, 'lookup' || d.raw_contact_id AS lookup,"
                + " NULL AS photo_uri, (SELECT n.data1 FROM data n WHERE n.raw_contact_id = d.raw_contact_id AND n.mimetype = '"
                + CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE + "') AS display_name FROM data d)";
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // Passing null gives an in-memory database, which lives only as long as this provider
            // instance.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, account_type TEXT, account_name TEXT, sync1 TEXT, aggregation_mode INTEGER)");
            // Only these data columns exist. insertOrThrow with any other column throws instead of
            // dropping the value.
            db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER, mimetype TEXT, data1 TEXT, data2 TEXT,"
                    + " data3 TEXT, data5 TEXT, data15 BLOB)");
            return true;
        }

        long rawContact() {
            // SQLite cannot insert a row with no values, so account_type is named as the column to
            // set to NULL. The new row's _id is returned.
            return db.insertOrThrow("raw_contacts", "account_type", new ContentValues());
        }

        void add(long rawContactId, String mimeType, String data1, String data3) {
            ContentValues values = new ContentValues();
            values.put("raw_contact_id", rawContactId);
            values.put("mimetype", mimeType);
            values.put("data1", data1);
            values.put("data3", data3);
            db.insertOrThrow("data", null, values);
        }

        /** A column of a raw contact's data row of a MIME type. */
        String value(long rawContactId, String mimeType, String column) {
            // column is pasted into the SQL, so callers may pass expressions as well as names. The
            // first row's first column is returned, or null if there is no row.
            try (Cursor cursor = db.rawQuery("SELECT " + column + " FROM data WHERE raw_contact_id = ? AND mimetype = ?",
                    new String[]{String.valueOf(rawContactId), mimeType})) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }

        /** A column of the caller-ID contact's data row of a MIME type (the contact the app marks as its own). */
        String value(String mimeType, String column) {
            // The IN subquery keeps only raw contacts that carry the app's marker row. If several
            // match, the first row SQLite returns wins.
            try (Cursor cursor = db.rawQuery("SELECT " + column + " FROM " + ROWS + " WHERE mimetype = ? AND raw_contact_id IN"
                    + " (SELECT raw_contact_id FROM data WHERE mimetype = 'vnd.android.cursor.item/com.prinelin.dialer')",
                    new String[]{mimeType})) {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            }
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // Only Data.CONTENT_URI is answered; any other URI gets a null cursor.
            if (!uri.equals(ContactsContract.Data.CONTENT_URI)) return null;
            // The ROWS subquery text is used as the table, so the app's projection and selection
            // can name contact_id, lookup and display_name.
            return db.query(ROWS, projection, selection, selectionArgs, null, null, sortOrder);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // RawContacts.CONTENT_URI goes to raw_contacts, and every other URI goes to data. The
            // new row id is appended to the URI the caller used.
            String table = uri.equals(ContactsContract.RawContacts.CONTENT_URI) ? "raw_contacts" : "data";
            return ContentUris.withAppendedId(uri, db.insertOrThrow(table, null, values));
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // A null selection updates nothing and reports 0 rows.
            if (selection == null) return 0;
            // The selection runs against the derived view, so it may use its extra columns. The
            // matching _ids are then updated in data, so values must name data columns.
            return db.update("data", values, "_id IN (SELECT _id FROM " + ROWS + " WHERE " + selection + ")", selectionArgs);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
