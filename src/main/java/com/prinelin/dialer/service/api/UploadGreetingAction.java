/*
 * Uploads a WAV greeting for one extension as a Janet command and delivers the server's
 * CustomGreeting. run takes the file from getUploadFile and sends it through Retrofit with the
 * user's VPS id and the extension id. On a successful response, saveGreetingLocaly copies that
 * same file to the extension's saved path and stores the returned id in the preference
 * "sp_saved_greeting_id" plus the extension id, and only then calls onSuccess. The injected fields
 * and extension must be set before run.
 */
package com.prinelin.dialer.service.api;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.common.dacmobile.VoiceMailAPI;
import com.common.entities.APIExtension;
import com.common.entities.CustomGreeting;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.util.RxPreferences;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.io.File;
import java.io.IOException;
import java.util.Date;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@CommandAction
public class UploadGreetingAction extends Command<CustomGreeting> {
    @Inject VoiceMailAPI voiceMailAPI;
    @Inject UserDataHelper userDataHelper;
    @Inject GreetingHelper greetingHelper;
    @Inject GHMApplication application;
    @Inject RxPreferences rxPreferences;
    /**
     * Built once in the constructor from the creation time with the pattern yyyy_MM_dd_hh_mm_ss.
     * The hh part is a 12-hour clock hour and no AM/PM mark is added.
     */
    public String greetingName;

    /**
     * Must be non-null when run is called, since its id picks the local files, is sent with the
     * upload and forms the preference key.
     */
    public APIExtension extension = null;

    public UploadGreetingAction(APIExtension extension){
        this.greetingName = "custom_greeting_" +
                DateFormat.format("yyyy_MM_dd_hh_mm_ss", new Date());
        this.extension = extension;
    }

    @Override
    public void run(final CommandCallback<CustomGreeting> callback) {
        // Resolved before the request, so the same File object is both uploaded and, on success,
        // copied into the saved location.
        final File uploadFile = getUploadFile();
        Call<CustomGreeting> uploadGreetingCall = voiceMailAPI.uploadGreeting(
                userDataHelper.getVpsId(),
                extension.getId(),
                greetingName,
                uploadFile,
                VoiceMailAPI.IVoiceMailGreetingAPI.AudioFormat.WAV);
        // enqueue returns at once, and the command callback is reached only from Retrofit's
        // response or failure handlers.
        uploadGreetingCall.enqueue(new Callback<CustomGreeting>() {
            @Override
            public void onResponse(Call<CustomGreeting> call, Response<CustomGreeting> response) {
                // A non-2xx code goes to onFail with the code and error body, and nothing is
                // copied or stored.
                if (response.isSuccessful()) {
                    // Saving runs before onSuccess, so the local copy and stored id are updated by
                    // the time the listener is notified.
                    saveGreetingLocaly(response);
                    callback.onSuccess(response.body());
                } else {
                    callback.onFail(new Throwable("Response isn't successful " +
                            "code " + response.code() + " error body " + response.errorBody()));
                }
            }

            // Copies the file and records the id only when the stored id differs from the returned
            // one. If the copy throws, the exception is printed and the id is still stored.
            public final void saveGreetingLocaly(Response<CustomGreeting> response) {
                String greetingId = response.body().getId();
                Preference<String> greetingIdPref = rxPreferences.getString(
                        "sp_saved_greeting_id" + extension.getId());
                if(!isGreetingExist(greetingId, greetingIdPref.get())){
                    try {
                        FileUtils.copyFile(uploadFile, new File(greetingHelper.getSavedPath(extension.getId())));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    greetingIdPref.set(greetingId);
                }
            }

            // True only when the stored id is non-empty and equal to the new id, so an unset or
            // empty preference counts as not existing.
            public final boolean isGreetingExist(String currentGreetingId, String greetingId) {
                return !TextUtils.isEmpty(greetingId) && greetingId.equals(currentGreetingId);
            }

            @Override
            public void onFailure(Call<CustomGreeting> call, Throwable t) {
                callback.onFail(t);
            }
        });
    }

    /**
     * Prefers the temp recording over the saved greeting, and returns null when the helper reports
     * neither for this extension.
     */
    public final File getUploadFile() {
        if(greetingHelper.hasGreetingTemp(extension.getId())){
            return greetingHelper.getTempFile(extension.getId());
        }else if(greetingHelper.hasGreetingSaved(extension.getId())){
            return greetingHelper.getSavedFile(extension.getId());
        }
        return null;
    }
}
