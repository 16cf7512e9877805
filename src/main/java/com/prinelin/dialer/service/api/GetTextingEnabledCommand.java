/*
 * Asks the texting API for the status of each phone number and reports, through the command
 * callback, whether texting is enabled on at least one of them. The request is made only when an
 * access point is selected and the app runs on the US system; otherwise the command fails at once.
 * The combined flag is written to the autoreply settings before success is reported, so readers of
 * those settings see the same value the callback delivers.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.business.AppSettings;
import com.common.dacmobile.TextingAPI;
import com.common.entities.TextingStatus;
import com.common.entities.TextingStatuses;
import com.prinelin.dialer.service.AutoreplySettings;
import com.prinelin.dialer.service.UserDataHelper;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("unused")
@CommandAction
public class GetTextingEnabledCommand extends Command<Boolean> {

    @Inject
    Application application;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    AutoreplySettings autoreplySettings;
    @Inject
    TextingAPI textingAPI;

    @Override
    public void run(CommandCallback<Boolean> callback) {
        // With no selected access point, or outside the US system, the command fails.
        if (userDataHelper.getSelectedAccessPoint() == null
                || !AppSettings.isUSSystem(application)) {
            callback.onFail(new Throwable("Get texting statuses is not available"));
            return;
        }

        textingAPI.getTextingStatuses().enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx reply fails the command without touching the autoreply settings.
                if (!response.isSuccessful()) {
                    callback.onFail(new Throwable("Get texting statuses failed"));
                    return;
                }
                // The raw Callback gives an untyped body, hence the cast to TextingStatuses.
                TextingStatuses textingStatuses = (TextingStatuses) response.body();
                boolean isTextingEnabled = false;
                // OR over all numbers: statuses false, true, false give true, and an empty list
                // leaves the result false.
                for (TextingStatus status : textingStatuses.getPhoneNumbers()) {
                    isTextingEnabled = isTextingEnabled || status.isEnabled();
                }
                autoreplySettings.setTextingEnabled(isTextingEnabled);
                callback.onSuccess(isTextingEnabled);
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onFail(t);
            }

        });

    }
}
