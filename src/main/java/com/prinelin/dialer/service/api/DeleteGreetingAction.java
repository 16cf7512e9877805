/*
 * Deletes a voicemail greeting for an extension through VoiceMailAPI, using the user's VPS id. It
 * reports true on a successful HTTP response. Anything else fails.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.VoiceMailAPI;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.UUID;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@CommandAction
public class DeleteGreetingAction extends Command<Boolean> {

    @Inject
    GHMApplication application;

    @Inject
    VoiceMailAPI voiceMailAPI;

    @Inject
    UserDataHelper userDataHelper;

    /**
     * There is no constructor, so greetingId and extensionId must be assigned before run.
     * Otherwise null is sent in the request.
     */
    public String greetingId;
    public UUID extensionId;

    @Override
    public void run(CommandCallback<Boolean> callback) {
        // Raw Callback types are used, so the response body is ignored and only the status decides
        // the outcome.
        voiceMailAPI.deleteGreeting(userDataHelper.getVpsId(), extensionId, greetingId)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        if(response.isSuccessful()) {
                            callback.onSuccess(true);
                        } else {
                            // A non-2xx status is reported with a fixed message that does not
                            // include the status code.
                            callback.onFail(new Throwable("Greeting doesn't delete"));
                        }
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        callback.onFail(t);
                    }
                });
    }
}
