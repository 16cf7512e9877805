/*
 * Sets AccessPointListItem's phoneHelper field: injectMembers takes one PhoneHelper from the
 * provider on each call and passes it to the static setter, which can also be used on its own.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected phone helper of an AccessPointListItem.
 */
@SuppressWarnings("all")
public final class AccessPointListItem_MembersInjector implements MembersInjector<AccessPointListItem> {
  private final Provider<PhoneHelper> phoneHelperProvider;

  public AccessPointListItem_MembersInjector(Provider<PhoneHelper> phoneHelperProvider) {
    this.phoneHelperProvider = phoneHelperProvider;
  }

  public static MembersInjector<AccessPointListItem> create(Provider<PhoneHelper> phoneHelperProvider) {
    return new AccessPointListItem_MembersInjector(phoneHelperProvider);
  }

  @Override
  public void injectMembers(AccessPointListItem instance) {
    // The provider is asked again on every injection, so whether rows share one helper depends on
    // how PhoneHelper is bound.
    injectPhoneHelper(instance, phoneHelperProvider.get());
  }

  public static void injectPhoneHelper(AccessPointListItem instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}
