/*
 * Assigns the injected UserDataHelper into the wrapper's package-visible field, which onReceive
 * reads for the access token.
 */
package com.prinelin.dialer.receiver;

import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

public abstract class BackgroundRefreshWrapper_MembersInjector implements MembersInjector<BackgroundRefreshWrapper> {
  public static void injectUserDataHelper(BackgroundRefreshWrapper instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }
}
