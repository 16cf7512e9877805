/*
 * Downloads the contact list from the contact sync service as a Janet command and hands it to
 * PutContactUsecase with an action type chosen from fromTime and isDelete. run builds an OAuth
 * header from the shared access token and enqueues the request. The response body is read once as
 * a string, parsed with Gson and dispatched through usecaseHandler. The same string is then
 * returned to the caller as a new ResponseBody. Transport failures and body read errors go to
 * onFail.
 */
package com.prinelin.dialer.service.command;

import android.app.Application;

import com.common.dacmobile.ContactSyncAPI;
import com.common.dacmobile.SharedData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.prinelin.dialer.service.database.model.ContactList;
import com.prinelin.dialer.service.database.model.ContactSyncActionType;
import com.prinelin.dialer.service.database.model.ContactUpdateSet;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.util.RxPreferences;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

@CommandAction
public class GetContactsFromTimeAction extends Command<ResponseBody> {
    @Inject ContactSyncAPI contactSyncAPI;
    @Inject Application application;
    @Inject RxPreferences rxPreferences;
    @Inject UsecaseHandler usecaseHandler;
    public final String fromTime;
    public final Gson gson;
    public final PutContactUsecase putContactUsecase;
    public static final String TAG = "GetContactsFromTimeAction";
    /**
     * Only the three-argument constructor sets this flag, so otherwise it stays false and the
     * DELETE branch cannot be taken.
     */
    public Boolean isDelete = false;

    /**
     * fromTime chooses the action type applied to the downloaded list, not the time sent in the
     * request.
     */
    @Inject
    public GetContactsFromTimeAction(PutContactUsecase putContactUsecase, String lastSyncTime) {
        this.putContactUsecase = putContactUsecase;
        this.fromTime = lastSyncTime;
        this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create();
    }

    public GetContactsFromTimeAction(PutContactUsecase putContactUsecase, String lastSync, Boolean isDelete){
        this.putContactUsecase = putContactUsecase;
        this.fromTime = lastSync;
        this.isDelete = isDelete;
        this.gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().setPrettyPrinting().create();
    }

    @Override
    public void run(final CommandCallback<ResponseBody> callback) {
        String authHeader = "OAuth " + SharedData.singleton().accessToken();
        // The log line only notes that the header is ready, keeping the token itself out of the
        // logs.
        Timber.d("GetContactsFromTimeAction: Token for auth header request prepared");
        // The request always asks from "1970-01-01T00:00:00Z", whatever fromTime holds.
        Call<ResponseBody> contactsResponse = contactSyncAPI.getContactsFromTimeV3(
                authHeader,
                "1970-01-01T00:00:00Z"
        );
        contactsResponse.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Unsuccessful responses are only logged, so the callback is never told of them.
                if (response.isSuccessful()) {
                    try {
                        // string() consumes the body, so the value passed to onSuccess is rebuilt
                        // from this string with the original content type.
                        String contactsResponse = response.body().string();
                        ContactList contactList =
                                gson.fromJson(contactsResponse, ContactList.class);
                        // Branch order matters, because an empty list with isDelete wins over both
                        // fixed timestamps. Otherwise "1971-01-01T00:00:00Z" gives
                        // CONTACT_DELETION_COMPLETED, "1970-01-01T00:00:00Z" gives
                        // SYNC_FROM_BEGINNING and any other value gives UPDATE. For example, that
                        // 1970 value with a non-empty list gives SYNC_FROM_BEGINNING.
                        if(contactList.isEmpty() && isDelete){
                            ContactUpdateSet contactUpdateSet = new ContactUpdateSet(
                                    ContactSyncActionType.DELETE,
                                    contactList);
                            usecaseHandler.execute(putContactUsecase, contactUpdateSet);
                        }else if ("1971-01-01T00:00:00Z".equals(fromTime)){
                            ContactUpdateSet contactUpdateSet = new ContactUpdateSet(
                                    ContactSyncActionType.CONTACT_DELETION_COMPLETED,
                                    contactList);
                            usecaseHandler.execute(putContactUsecase, contactUpdateSet);
                        } else if ("1970-01-01T00:00:00Z".equals(fromTime)){
                            ContactUpdateSet contactUpdateSet = new ContactUpdateSet(
                                    ContactSyncActionType.SYNC_FROM_BEGINNING,
                                    contactList);
                            usecaseHandler.execute(putContactUsecase, contactUpdateSet);
                        } else {
                            ContactUpdateSet contactUpdateSet = new ContactUpdateSet(
                                    ContactSyncActionType.UPDATE,
                                    contactList);
                            usecaseHandler.execute(putContactUsecase, contactUpdateSet);
                        }
                        callback.onSuccess(ResponseBody.create(
                                response.body().contentType(), contactsResponse));
                    } catch (IOException e) {
                        // Only an IOException from reading the body is caught here, and it is both
                        // logged and reported.
                        Timber.e(e);
                        callback.onFail(e);
                    }
                } else {
                    Timber.e(TAG + " response isn't successful " +
                            "code " + response.code() + " error body " + response.errorBody());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Transport-level failures reach onFail directly, with no logging.
                callback.onFail(t);
            }
        });
    }
}
