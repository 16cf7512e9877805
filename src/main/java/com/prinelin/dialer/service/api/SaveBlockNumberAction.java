/*
 * Adds a phone number to the user's block list through the block-number API. The number given to
 * the constructor is first converted to API format, then checked against the user's own access
 * point numbers. Blocking one of those fails the command without a request. Otherwise the save is
 * sent with the user's VPS id, the outcome is logged to analytics and the HTTP result is mapped
 * onto the callback.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.BlockNumberAPI;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("unused")
@CommandAction
public class SaveBlockNumberAction extends Command<ResponseBody> {

    public static final String TAG = "SaveBlockNumberAction";

    @Inject
    GHMApplication application;
    @Inject
    PhoneHelper phoneHelper;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    BlockNumberAPI blockNumberAPI;

    public String blockNumber;

    public SaveBlockNumberAction(String blockNumber) {
        this.blockNumber = blockNumber;
    }

    @Override
    public void run(final CommandCallback<ResponseBody> callback) {
        if (phoneHelper != null) {
            // Formatting happens before the own-number check, so the check and the request both
            // use the API form of the number, and the field keeps the formatted value afterwards.
            blockNumber = phoneHelper.formatPhoneNumberForApi(blockNumber);
        }
        if (phoneHelper.isGHNumber(blockNumber, userDataHelper.getAccessPointNumbers())) {
            callback.onFail(new Throwable("Cannot block GH number"));
        } else {
            blockNumberAPI.saveBlockNumber(userDataHelper.getVpsId(), blockNumber).enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    Analytics.logAPIEvent("Save Block", response.isSuccessful());
                    if (response.isSuccessful()) {
                        callback.onSuccess((ResponseBody) response.body());
                    } else {

                        // A non-2xx reply fails with the status code and error body in the
                        // message.
                        callback.onFail(new Throwable(SaveBlockNumberAction.TAG + " response isn't successful code " + response.code() + " error body " + response.errorBody()));
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    callback.onFail(t);
                }
            });
        }
    }

}
