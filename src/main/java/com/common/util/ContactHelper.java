/*
 * Looks up the display name stored in the device contacts for a phone number and writes it into a
 * message's name field, giving null when no contact matches or the query fails.
 */
package com.common.util;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.common.message.MessageData;

public final class ContactHelper {

    public static void setContactName(Context c, MessageData m) {
        // Overwrites any existing name, including with null when the lookup finds nothing.
        m.name = ContactHelper.getContactName(c, m.getTargetPhoneNumber());
    }

    public static String getContactName(Context context, String phoneNumber)  {
        Cursor cursor = null;
        String ret = null;
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                                           Uri.encode(phoneNumber));
            String[] projection = new String[] {
                                                ContactsContract.PhoneLookup.DISPLAY_NAME,
                                                ContactsContract.PhoneLookup.NUMBER
                                               };

            // Only the first matching row is read, and column 0 is DISPLAY_NAME because of the
            // projection order. Any exception, such as a missing contacts permission, is logged
            // and yields null, and the cursor is still closed in finally.
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if(cursor != null && cursor.moveToFirst()) {
                ret = cursor.getString(0);
            }

        } catch (Exception e) {
            Logging.logError("Contact Helper failed to get contact name " +  phoneNumber);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ret;
    }
}
