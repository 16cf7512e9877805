/*
 * Static setters that assign the application and the block-number API to the package-private
 * fields of a DeleteBlockNumberAction. Both must be set before run.
 */
package com.prinelin.dialer.service.api;

import com.common.dacmobile.BlockNumberAPI;
import com.prinelin.dialer.GHMApplication;

import dagger.MembersInjector;

public abstract class DeleteBlockNumberAction_MembersInjector implements MembersInjector<DeleteBlockNumberAction> {
  public static void injectApplication(DeleteBlockNumberAction instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectBlockNumberAPI(DeleteBlockNumberAction instance,
      BlockNumberAPI blockNumberAPI) {
    instance.blockNumberAPI = blockNumberAPI;
  }
}
