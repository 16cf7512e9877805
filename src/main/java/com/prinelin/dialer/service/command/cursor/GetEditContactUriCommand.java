/*
 * Converts phoneNumber to E.164 form, finds phone rows whose normalized number equals it, and
 * builds a contact lookup URI from a row's lookup key and id. The callback gets null when no row
 * matches, and any exception from the query, cursor reads or id parsing is reported through
 * onFail. The converted number replaces the constructor value, so getPhoneNumber returns the E.164
 * form once run has started.
 */
package com.prinelin.dialer.service.command.cursor;

import android.app.Application;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import androidx.core.content.ContentResolverCompat;
import androidx.core.os.CancellationSignal;

import com.prinelin.dialer.ui.util.PhoneHelper;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

/**
 * Looks up the contact lookup URI for a phone number.
 */
@CommandAction
public class GetEditContactUriCommand extends Command<Uri> {
    public static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER
    };
    @Inject
    Application application;
    @Inject
    PhoneHelper phoneHelper;
    public String phoneNumber;
    public String senderName;
    public CancellationSignal cancelationSignal;

    public GetEditContactUriCommand(String phoneNumber, String senderName) {
        this.phoneNumber = phoneNumber;
        this.senderName = senderName;
    }

    @Override
    public void run(CommandCallback callback) {
        Cursor cursor = null;
        synchronized (this) {
            cancelationSignal = new CancellationSignal();
        }

        // NORMALIZED_NUMBER holds the E.164 form of each number, so the argument is converted to
        // that form before comparing.
        this.phoneNumber = phoneHelper.getE164Number(phoneNumber);

        String lookup = null;
        String id = null;

        try {
            cursor = ContentResolverCompat.query(application.getContentResolver(),
                    ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    PROJECTION,
                    ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER + " = ?",
                    new String[]{phoneNumber},
                    null,
                    cancelationSignal);

            cursor.moveToFirst();
            // Walks every matching row; when several match, the lookup key and id of the last row
            // win.
            while (!cursor.isAfterLast()) {
                lookup = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.LOOKUP_KEY));
                id = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone._ID));
                cursor.moveToNext();
            }
            cursor.close();
            // The URI is built only when both values were found; a non-numeric id makes parseLong
            // throw, which goes to onFail.
            Uri uri = lookup != null && id != null ? ContactsContract.Contacts.getLookupUri(Long.parseLong(id), lookup) : null;
            callback.onSuccess(uri);
        } catch (Exception e) {
            callback.onFail(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getSenderName() {
        return senderName;
    }
}
