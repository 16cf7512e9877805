/*
 * Sets the two injected fields of a GetCallerNameCommand, each by its own static setter. Both must
 * be set before run, which takes the locale from userDataHelper and the lookup from
 * thirdPartyService.
 */
package com.prinelin.dialer.service.command;

import com.common.dacmobile.ThirdPartyService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class GetCallerNameCommand_MembersInjector implements MembersInjector<GetCallerNameCommand> {
  public static void injectUserDataHelper(GetCallerNameCommand instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectThirdPartyService(GetCallerNameCommand instance,
      ThirdPartyService thirdPartyService) {
    instance.thirdPartyService = thirdPartyService;
  }
}
