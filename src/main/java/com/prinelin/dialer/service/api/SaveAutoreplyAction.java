/*
 * Saves the autoreply text and on/off flag for the selected access point's number through the
 * autoreply API. Outside the US system it fails immediately. Otherwise it builds the request from
 * the user's VPS id, the access point number in E.164 form and an autoreply UUID read from
 * preferences, then maps the HTTP result onto the command callback. The caller sets text and isOn
 * before running it.
 */
package com.prinelin.dialer.service.api;

import com.common.business.AppSettings;
import com.common.dacmobile.AutoreplyAPI;
import com.common.util.MessagesUtil;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.RxPreferences;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.UUID;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@CommandAction
public class SaveAutoreplyAction extends Command<ResponseBody> {

    public static final String TAG = "SaveAutoreplyAction";
    @Inject
    GHMApplication application;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    RxPreferences rxPreferences;
    @Inject
    AutoreplyAPI autoreplyAPI;

    /**
     * Request payload fields, read when run builds the save request.
     */
    public String text;
    public Boolean isOn;

    public SaveAutoreplyAction() {
    }

    @Override
    public void run(final CommandCallback<ResponseBody> callback) {
        // Outside the US system the command fails.
        if (!AppSettings.isUSSystem(application)) {
            callback.onFail(new Throwable(TAG + " not US system"));
            return;
        }
        String fromPhone = MessagesUtil.getE164Number(userDataHelper.getSelectedAccessPoint().getNumber().PhoneNumber);
        String vpsID = userDataHelper.getUserDetails().VpsId.toString();
        // When no value is stored under this key, a fresh random UUID is used instead.
        String uuid = rxPreferences.getString("auto_reply_UUID", UUID.randomUUID().toString()).get();
        // UUID.fromString throws IllegalArgumentException for strings not in UUID form, and that
        // would be thrown from run itself before any request is made.
        autoreplyAPI.saveAutoreply(UUID.fromString(uuid), UUID.fromString(vpsID), fromPhone, text, isOn).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                Analytics.logAPIEvent("Save Autoreply", response.isSuccessful());
                if (response.isSuccessful()) {
                    callback.onSuccess((okhttp3.ResponseBody) response.body());
                } else {
                    // A non-2xx reply fails with the status code and error body in the message.
                    callback.onFail(new Throwable(TAG + " response isn't successful code " + response.code() + " error body " + response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call call, Throwable t) {
                callback.onFail(t);
            }
        });

    }

}
