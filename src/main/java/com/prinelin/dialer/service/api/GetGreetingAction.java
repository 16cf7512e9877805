/*
 * Downloads one greeting's audio and writes it to disk through GreetingHelper. It then records the
 * greeting's id under a per-extension preference key and returns the greeting.
 * GetActiveGreetingAction reads that same key to skip the download when the stored id already
 * matches.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.VoiceMailAPI;
import com.common.entities.CustomGreeting;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.GreetingHelper;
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
public class GetGreetingAction extends Command<CustomGreeting>{

  @Inject
  VoiceMailAPI voiceMailAPI;
  @Inject
  GHMApplication application;
  @Inject
  UserDataHelper userDataHelper;
  @Inject
  GreetingHelper greetingHelper;
  @Inject
  RxPreferences rxPreferences;

  private UUID extensionId;
  private CustomGreeting greetingToLoad;

  public GetGreetingAction(CustomGreeting greetingToLoad) {
    // The greeting's extension id must be a valid UUID string, otherwise UUID.fromString throws
    // while the action is being constructed.
    this.extensionId = UUID.fromString(greetingToLoad.getExtensionId());
    this.greetingToLoad = greetingToLoad;
  }

  @Override
  protected void run(CommandCallback callback) {
    voiceMailAPI.playGreeting(userDataHelper.getVpsId(), extensionId, greetingToLoad.getId()).enqueue(new Callback<ResponseBody>() {
      @Override
      public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (observeAdd(response)) {
          // The id is saved only after the audio is written, so a failed write never leaves a
          // stored id that would suppress a later retry.
          saveIdToPreference();
          callback.onSuccess(greetingToLoad);
        } else {
          callback.onFail(new Throwable("observeAdd to disk error"));
        }
      }

      @Override
      public void onFailure(Call<ResponseBody> call, Throwable t) {
        callback.onFail(t);
      }
    });
  }

  private void saveIdToPreference() {
    // The key joins the fixed prefix with the UUID's string form, one key per extension, and a
    // newer download overwrites the previous id.
    String keyStr = "sp_saved_greeting_id" + extensionId;
    rxPreferences.getString(keyStr).set(greetingToLoad.getId());
  }

  private boolean observeAdd(Response<ResponseBody> response) {
    // The && operator short-circuits, so an unsuccessful response never reaches
    // writeGreetingToDisk. A write that returns false also counts as failure.
    return response.isSuccessful() &&
      greetingHelper.writeGreetingToDisk(response.body(), extensionId);
  }
}
