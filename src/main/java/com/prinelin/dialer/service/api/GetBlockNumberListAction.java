/*
 * Requests the blocked-number list for the current user's account id and passes the response body
 * to the callback. A non-success HTTP status or a network error ends in onFail instead.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.BlockNumberAPI;
import com.common.entities.BlockNumber;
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
public class GetBlockNumberListAction extends Command<List<BlockNumber>> {

  @Inject
  BlockNumberAPI blockNumberAPI;
  @Inject
  UserDataHelper userDataHelper;
  @Inject
  GHMApplication application;

  public GetBlockNumberListAction() {
  }

  @Override
  protected void run(CommandCallback callback) {
    // The account id is read from UserDataHelper when run() executes, not when the action is
    // built, and the call is queued asynchronously.
    blockNumberAPI.getBlockNumberList(userDataHelper.getVpsId()).enqueue(new Callback<List<BlockNumber>>() {
      @Override
      public void onResponse(Call<List<BlockNumber>> call, Response<List<BlockNumber>> response) {
        if (response.isSuccessful()) {
          // The body is passed through as it is, with no filtering or local storage.
          callback.onSuccess(response.body());
        } else {
          callback.onFail(new Throwable("Load greeting list error"));
        }

      }

      @Override
      public void onFailure(Call<List<BlockNumber>> call, Throwable t) {
        callback.onFail(t);
      }
    });
  }
}
