/*
 * Fetches the autoreply list for the selected access point's number and the user's account,
 * records the outcome in UserDataHelper, and then hands the list to the callback. run() first
 * checks that an access point is selected and that the system is US, and fails at once otherwise.
 * The request is queued asynchronously, and the result arrives in one of two ways. On a successful
 * HTTP response, saveAutoreplyData writes the stored flags before onSuccess fires, so listeners
 * already see the updated state. A non-success status or a network error goes to onFail, and
 * neither path changes the stored flags.
 */
package com.prinelin.dialer.service.api;

import com.common.business.AppSettings;
import com.common.dacmobile.AutoreplyAPI;
import com.common.entities.AutoreplyModel;
import com.common.util.MessagesUtil;
import com.prinelin.data.analytics.Analytics;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;

import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@CommandAction
public class GetAutoreplyAction extends Command<List<AutoreplyModel>> {

  @Inject
  AutoreplyAPI autoreplyAPI;
  @Inject
  UserDataHelper userDataHelper;
  @Inject
  GHMApplication application;

  public GetAutoreplyAction() {

  }

  @Override
  protected void run(CommandCallback callback) {

    // When there is no access point, or the system is not US, the command fails.
    // Callers waiting on a result receive that failure.
    if(userDataHelper.getSelectedAccessPoint() != null && AppSettings.isUSSystem(application)) {
      // The access point's raw number is converted to E.164 form before it is sent.
      String number = MessagesUtil.getE164Number(userDataHelper.getSelectedAccessPoint().getNumber().PhoneNumber);
      UUID accountId = userDataHelper.getUserDetails().VpsId;

      // The request runs asynchronously, so run() returns before either callback method fires.
      autoreplyAPI.getAutoreply(accountId, number).enqueue(new Callback<List<AutoreplyModel>>() {
        @Override
        public void onResponse(Call<List<AutoreplyModel>> call, Response<List<AutoreplyModel>> response) {
          // Success and failure statuses are both logged, but a network error in onFailure is not
          // logged.
          Analytics.logAPIEvent("Get Autoreply", response.isSuccessful());

          if (response.isSuccessful()) {
            saveAutoreplyData(response.body());
            callback.onSuccess(response.body());
          } else {
            callback.onFail(new Throwable("Load autoreply list error"));
          }
        }

        @Override
        public void onFailure(Call<List<AutoreplyModel>> call, Throwable t) {
          callback.onFail(t);
        }
      });
    } else {
      callback.onFail(new Throwable("Autoreply is not available"));
    }
  }

  /**
   * Marks the lookup as done, then stores the first returned item and sets the available flag to
   * true. An empty list sets the flag to false and leaves any previously stored model in place.
   */
  private void saveAutoreplyData(List<AutoreplyModel> list) {

    userDataHelper.saveAutoreplyInquiryStatus(true);

    if (!list.isEmpty() && list.size() > 0) {
      // Only the first entry is kept, and any further items in the response are ignored.
      AutoreplyModel item = list.iterator().next();

      userDataHelper.saveAutoreplyModelToLocal(item);
      userDataHelper.saveAutoreplyAvailable(true);
    } else {
      userDataHelper.saveAutoreplyAvailable(false);
    }
  }
}
