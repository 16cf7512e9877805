/*
 * Uploads contacts to the contact-sync endpoint as a Janet command. run stamps each contact with
 * the current Unix time in seconds and serializes only @Expose fields into a ContactSyncRequest.
 * It sends the request with an OAuth header built from the shared access token. The callback
 * completes later from Retrofit's enqueue thread, not within run. A successful response fires a
 * tracking event and hands on the raw body; a non-2xx status or transport failure goes to onFail.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.ContactSyncAPI;
import com.common.dacmobile.SharedData;
import com.common.entities.ContactSyncRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.database.model.Contact;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.io.IOException;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import timber.log.Timber;

@CommandAction
public class ContactSyncAction extends Command<ResponseBody> {

    @Inject
    UserDataHelper userDataHelper;
    @Inject
    Application application;
    @Inject
    ContactSyncAPI contactSyncAPI;
    @Inject
    TrackEventCase trackEvent;

    /**
     * The list's contacts are modified in place: run overwrites their lastModified value.
     */
    public final List<Contact> contacts;

    public ContactSyncAction(List<Contact> contacts) {
        this.contacts = contacts;
    }

    @Override
    public void run(CommandCallback<ResponseBody> callback) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), contactsToJson(contacts));
        String authHeaderRequest = "OAuth " + SharedData.singleton().accessToken();
        Timber.d("ContactSyncAction: auth header request prepared");
        contactSyncAPI.syncContactsV3(authHeaderRequest, body)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if (response.isSuccessful()) {
                            trackEvent.invoke(EventType.SETTINGS_CONTACTS_IMPORT_DONE_SUCCESS);
                            callback.onSuccess((ResponseBody) response.body());
                        } else {
                            // The error body is logged first; a read failure or missing body is
                            // caught, so logging never prevents onFail.
                            HttpException exception = new HttpException(response);
                            try {
                                Timber.i(response.errorBody().string());
                            } catch (IOException | NullPointerException throwable) {
                                Timber.e(throwable);
                            }
                            Timber.e(exception);
                            callback.onFail(exception);
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable throwable) {
                        callback.onFail(throwable);
                    }
                });
    }

    public final String contactsToJson(List<Contact> contacts) {
        String dateTime = getCurrentDateTime();
        for (Contact contact : contacts) {
            contact.setLastModified(dateTime);
        }
        ContactSyncRequest request = new ContactSyncRequest(contacts, dateTime);
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        return gson.toJson(request);
    }

    /**
     * Integer division truncates milliseconds to whole seconds; for example, 12345678 ms becomes
     * "12345".
     */
    public final String getCurrentDateTime() {
        Date currentDate = new Date(System.currentTimeMillis());
        long time = currentDate.getTime() / 1000;
        return String.valueOf(time);
    }

}
