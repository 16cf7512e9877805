/*
 * Fills the userDataHelper and userService fields of a ReceptionistPopup from two providers. On
 * each call, injectMembers asks each provider for one value, the helper first and then the
 * service, and passes them to the static setters. Those setters can also be called directly with
 * ready instances.
 */
package com.prinelin.dialer.ui.view;

import com.common.dacmobile.UserService;
import com.prinelin.dialer.service.UserDataHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReceptionistPopup_MembersInjector implements MembersInjector<ReceptionistPopup> {
  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<UserService> userServiceProvider;

  public ReceptionistPopup_MembersInjector(
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<UserService> userServiceProvider) {
    this.userDataHelperProvider = userDataHelperProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<ReceptionistPopup> create(
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<UserService> userServiceProvider) {
    return new ReceptionistPopup_MembersInjector(userDataHelperProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(ReceptionistPopup instance) {
    // The fields are assigned directly from another class, so they cannot be private. Whether each
    // call gets a fresh instance or a shared one depends on the provider.
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectUserDataHelper(ReceptionistPopup instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectUserService(ReceptionistPopup instance, UserService userService) {
    instance.userService = userService;
  }
}
