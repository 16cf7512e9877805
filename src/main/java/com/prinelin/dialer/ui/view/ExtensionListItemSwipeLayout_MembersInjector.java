/*
 * Dagger members injector that sets the phoneHelper and toastHelper fields of an
 * ExtensionListItemSwipeLayout from their providers. injectMembers fetches one value from each
 * provider per call, while the static inject methods set a single field directly. Because this
 * class assigns the fields itself, they cannot be private in ExtensionListItemSwipeLayout.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExtensionListItemSwipeLayout_MembersInjector
    implements MembersInjector<ExtensionListItemSwipeLayout> {
  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  public ExtensionListItemSwipeLayout_MembersInjector(
      Provider<PhoneHelper> phoneHelperProvider, Provider<ToastHelper> toastHelperProvider) {
    this.phoneHelperProvider = phoneHelperProvider;
    this.toastHelperProvider = toastHelperProvider;
  }

  public static MembersInjector<ExtensionListItemSwipeLayout> create(
      Provider<PhoneHelper> phoneHelperProvider, Provider<ToastHelper> toastHelperProvider) {
    return new ExtensionListItemSwipeLayout_MembersInjector(
        phoneHelperProvider, toastHelperProvider);
  }

  @Override
  public void injectMembers(ExtensionListItemSwipeLayout instance) {
    // The phone helper is set before the toast helper; whether get() returns a shared or a fresh
    // instance depends on how each provider is scoped.
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
  }

  public static void injectPhoneHelper(ExtensionListItemSwipeLayout instance,
      PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectToastHelper(ExtensionListItemSwipeLayout instance,
      ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }
}
