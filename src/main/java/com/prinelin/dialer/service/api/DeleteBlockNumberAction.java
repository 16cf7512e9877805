/*
 * Deletes one blocked-number entry through BlockNumberAPI. It turns the asynchronous Retrofit
 * response into the command's callback. A successful HTTP response delivers its body. A
 * non-successful response or a transport failure reaches onFail.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.BlockNumberAPI;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.GHMApplication;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@CommandAction
public class DeleteBlockNumberAction extends Command<ResponseBody> {
    /**
     * Prefix of the failure message built for non-successful responses.
     */
    public static final String TAG = "DeleteBlockNumberAction";

    /**
     * Id of the entry to delete. It is sent unchanged as the request argument.
     */
    public String blockNumberID;

    @Inject
    GHMApplication application;
    @Inject
    BlockNumberAPI blockNumberAPI;

    public DeleteBlockNumberAction(String blockNumberID) {
        this.blockNumberID = blockNumberID;
    }

    @Override
    public void run(CommandCallback<ResponseBody> callback) {
        // enqueue runs the request asynchronously, so the callback fires later on Retrofit's
        // callback thread, not inside run.
        blockNumberAPI.deleteBlockNumber(blockNumberID).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call,
                                   Response<ResponseBody> response) {
                // Logs the outcome for every HTTP response, success or not, before the callback is
                // notified.
                Analytics.logAPIEvent("Delete Block", response.isSuccessful());
                if (!response.isSuccessful()) {
                    // A non-2xx status becomes a Throwable whose message holds the status code and
                    // the string form of the error body object.
                    callback.onFail(new Throwable(TAG + " response isn't successful code " +
                            response.code() + " error body " + response.errorBody()));
                } else {
                    callback.onSuccess(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Network or conversion errors are forwarded unchanged.
                callback.onFail(t);
            }
        });
    }
}
