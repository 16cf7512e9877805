/*
 * Fetches the custom greetings of one extension for the user's account and returns the response
 * body. GetActiveGreetingAction runs this action through a Janet pipe and then picks its greeting
 * from the returned list. A non-success status or a network error goes to onFail.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.VoiceMailAPI;
import com.common.entities.APIExtension;
import com.common.entities.CustomGreeting;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@CommandAction
public class GetGreetingListAction extends Command<List<CustomGreeting>> {

  @Inject
  VoiceMailAPI voiceMailAPI;
  @Inject
  UserDataHelper userDataHelper;
  @Inject
  GHMApplication application;

  private APIExtension extension;

  /**
   * The extension is kept until run(), where its id is read, and it must not be null at that
   * point.
   */
  public GetGreetingListAction(APIExtension extension) {
    this.extension = extension;
  }

  @Override
  protected void run(CommandCallback callback) {
    voiceMailAPI.loadCustomGreetingList(userDataHelper.getVpsId(), extension.getId()).enqueue(new Callback<List<CustomGreeting>>() {
      @Override
      public void onResponse(Call<List<CustomGreeting>> call, Response<List<CustomGreeting>> response) {
        if (response.isSuccessful()) {
          // The list is passed back unfiltered, and GetActiveGreetingAction does the type and
          // active selection itself.
          callback.onSuccess(response.body());
        } else {
          callback.onFail(new Throwable("Load greeting list error"));
        }
      }

      @Override
      public void onFailure(Call<List<CustomGreeting>> call, Throwable t) {
        callback.onFail(t);
      }
    });
  }
}
