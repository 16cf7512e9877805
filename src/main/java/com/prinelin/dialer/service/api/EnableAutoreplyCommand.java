/*
 * Sends the request that switches autoreply on and completes the Janet command with true when the
 * HTTP response is successful. The preconditions are checked before any request is made, and a
 * failed check ends the command straight away; otherwise the outcome arrives later through
 * Retrofit's enqueue callback.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.business.AppSettings;
import com.common.dacmobile.AutoreplyAPI;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.service.UserDataHelper;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns Instant Response (autoreply) on for the account (POST /AutoReply/EnableAutoreply). Like
 * the other autoreply commands it runs on the US system only, and with a selected access point.
 */
@CommandAction
public class EnableAutoreplyCommand extends Command<Boolean> {

    public static final String TAG = "EnableAutoreplyCommand";

    @Inject
    Application application;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    AutoreplyAPI autoreplyAPI;

    @Override
    public void run(CommandCallback<Boolean> callback) {
        // If either check fails, onFail is called on the caller's thread and autoreplyAPI is never
        // touched.
        if (userDataHelper.getSelectedAccessPoint() == null
                || !AppSettings.isUSSystem(application)) {
            callback.onFail(new Throwable(TAG + " no selected access point or not US system"));
            return;
        }

        autoreplyAPI.enableAutoReplyResponseCall().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // Logged for every HTTP response, successful or not; transport errors that reach
                // onFailure are not logged.
                Analytics.logAPIEvent("Enable Autoreply", response.isSuccessful());
                if (response.isSuccessful()) {
                    callback.onSuccess(true);
                } else {
                    // A non-2xx status still arrives in onResponse, so it is turned into a failure
                    // that carries the code, e.g. "response isn't successful code 500".
                    callback.onFail(new Throwable(TAG + " response isn't successful code " + response.code()));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Network and conversion errors are passed on unchanged.
                callback.onFail(t);
            }
        });
    }
}
