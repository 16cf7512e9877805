/*
 * Resets an extension's voicemail greeting to the default through VoiceMailAPI. When the server
 * accepts, it deletes the extension's locally saved and temporary greeting files. The Retrofit
 * call is enqueued, so run returns at once and the callback is invoked later from onResponse or
 * onFailure.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.VoiceMailAPI;
import com.common.entities.APIExtension;
import com.common.entities.APISuccessObject;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.util.RxPreferences;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@CommandAction
public class SetDefaultCustomGreeting extends Command<Boolean> {

    @Inject
    GHMApplication application;

    @Inject
    RxPreferences rxPreferences;

    @Inject
    GreetingHelper greetingHelper;

    @Inject
    UserDataHelper userDataHelper;

    @Inject
    VoiceMailAPI voiceMailAPI;

    /**
     * Set by the constructor; its id selects both the server greeting and the local files to
     * delete.
     */
    public APIExtension extension;

    public SetDefaultCustomGreeting(APIExtension extension) {
        this.extension = extension;
    }

    @Override
    public void run(CommandCallback<Boolean> callback) {
        voiceMailAPI.setDefaultGreeting(userDataHelper.getVpsId(),extension.getId())
                .enqueue(new Callback<APISuccessObject>() {
                    @Override
                    public void onResponse(Call<APISuccessObject> call, Response<APISuccessObject> response) {
                        if (response.isSuccessful()) {
                            // Local files are removed only after a 2xx response, so a rejected
                            // request leaves them in place.
                            greetingHelper.deleteSavedFile(extension.getId());
                            greetingHelper.deleteTempFile(extension.getId());
                            // A 2xx response can still carry getSuccess false, which is passed
                            // through as the command's result rather than as a failure.
                            callback.onSuccess(response.body().getSuccess());
                        } else {
                            // Non-2xx replies become a failure whose message includes the HTTP
                            // status code.
                            final Throwable e = new Throwable(" response isn't successful code " + response.code() + " error body " + response.errorBody());
                            callback.onFail(e);
                        }
                    }

                    @Override
                    public void onFailure(Call<APISuccessObject> call, Throwable t) {
                        // Network and conversion errors arrive here and are forwarded unchanged.
                        callback.onFail(t);
                    }
                });
    }
}
