/*
 * Supplies a BlockedNumberListItem with its PhoneHelper taken from a provider.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlockedNumberListItem_MembersInjector implements MembersInjector<BlockedNumberListItem> {
  private final Provider<PhoneHelper> phoneHelperProvider;

  public BlockedNumberListItem_MembersInjector(Provider<PhoneHelper> phoneHelperProvider) {
    this.phoneHelperProvider = phoneHelperProvider;
  }

  public static MembersInjector<BlockedNumberListItem> create(Provider<PhoneHelper> phoneHelperProvider) {
    return new BlockedNumberListItem_MembersInjector(phoneHelperProvider);
  }

  @Override
  public void injectMembers(BlockedNumberListItem instance) {
    // Asks the provider on every injection, so whether rows share one helper depends on how that
    // provider is scoped.
    injectPhoneHelper(instance, phoneHelperProvider.get());
  }

  /**
   * Static, so the field can be set directly without an injector instance.
   */
  public static void injectPhoneHelper(BlockedNumberListItem instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}
