/*
 * Requests call-forwarding settings for the Department and Employee extensions in the given list,
 * stores them through CallForwardingHelper, and then passes them to the callback.
 * extensionsToRequest narrows the list down to ids, and CoreService performs the request for the
 * user's account id. Any error from the service stream goes to onFail.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.common.dacmobile.SharedData;
import com.common.entities.APICallForwarding;
import com.common.entities.APIExtension;
import com.common.entities.APIExtensionType;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.techery.janet.Command;
import io.techery.janet.command.annotations.CommandAction;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

@CommandAction
public class GetCallForwardingAction extends Command<List<APICallForwarding>> {

  @Inject
  Application application;
  @Inject
  SharedData sharedData;
  @Inject
  CallForwardingHelper callForwardingHelper;
  @Inject
  UserDataHelper userDataHelper;
  @Inject
  CoreService coreService;

  private List<APIExtension> apiExtensionList;

  /**
   * Holds the service subscription. Nothing in this class disposes of it, so the subscription
   * lasts until the stream ends.
   */
  private CompositeDisposable compositeDisposable = new CompositeDisposable();


  public GetCallForwardingAction(List<APIExtension> apiExtensionList) {
    this.apiExtensionList = apiExtensionList;
  }

  @Override
  protected void run(CommandCallback callback) {
    compositeDisposable.add(coreService.getCallForwardingSettings(userDataHelper.getVpsId(), extensionsToRequest()).subscribe(apiCallForwardingList -> {
      // The helper is updated before onSuccess, so callers that read it on success see the new
      // settings.
      callForwardingHelper.setCallForwarding(apiCallForwardingList);
      callback.onSuccess(apiCallForwardingList);
    }, callback::onFail));
  }


  /**
   * Builds the id list in input order, skipping entries that have no id. For example, an input of
   * a Department with an id, an Employee without an id and an extension of any other type produces
   * one UUID. If nothing qualifies, an empty list is still sent.
   */
  private List<UUID> extensionsToRequest() {

    List<UUID> extensionIds = new ArrayList<>();

    for (APIExtension item : apiExtensionList) {
      if (item.getId() == null) {
        continue;
      }

      APIExtensionType type = item.getExtensionType();
      if (type == APIExtensionType.Department || type == APIExtensionType.Employee) {
        extensionIds.add(item.getId());
      }
    }

    return extensionIds;
  }
}
