/*
 * Static setters that assign the application, UserDataHelper and BlockNumberAPI to
 * GetBlockNumberListAction's fields. The blockNumberAPI and userDataHelper fields are needed by
 * run() to build the request.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.BlockNumberAPI;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class GetBlockNumberListAction_MembersInjector implements MembersInjector<GetBlockNumberListAction> {
  public static void injectApplication(GetBlockNumberListAction instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectUserDataHelper(GetBlockNumberListAction instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectBlockNumberAPI(GetBlockNumberListAction instance, BlockNumberAPI blockNumberAPI) {
    instance.blockNumberAPI = blockNumberAPI;
  }

}
