/*
 * Sets SyncSettingsView's package-private phoneHelper field from a Dagger provider.
 */
package com.prinelin.dialer.ui.view.settings;

import com.prinelin.dialer.ui.util.PhoneHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected phone helper of a SyncSettingsView.
 */
@SuppressWarnings("all")
public final class SyncSettingsView_MembersInjector implements MembersInjector<SyncSettingsView> {
  private final Provider<PhoneHelper> phoneHelperProvider;

  public SyncSettingsView_MembersInjector(Provider<PhoneHelper> phoneHelperProvider) {
    this.phoneHelperProvider = phoneHelperProvider;
  }

  public static MembersInjector<SyncSettingsView> create(Provider<PhoneHelper> phoneHelperProvider) {
    return new SyncSettingsView_MembersInjector(phoneHelperProvider);
  }

  @Override
  public void injectMembers(SyncSettingsView instance) {
    // Asks the provider for a helper on each injection; whether it returns the same one each time
    // depends on its binding.
    injectPhoneHelper(instance, phoneHelperProvider.get());
  }

  /**
   * A static form, so the field can be set with a helper obtained elsewhere.
   */
  public static void injectPhoneHelper(SyncSettingsView instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }
}
