/*
 * Fills a FavoriteListItem's phoneHelper and toastHelper fields from two providers held since
 * construction; create builds the same object as the constructor, and injectMembers pulls one
 * value from each provider per call and hands it to the matching static setter.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteListItem_MembersInjector implements MembersInjector<FavoriteListItem> {
  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  public FavoriteListItem_MembersInjector(Provider<PhoneHelper> phoneHelperProvider,
      Provider<ToastHelper> toastHelperProvider) {
    this.phoneHelperProvider = phoneHelperProvider;
    this.toastHelperProvider = toastHelperProvider;
  }

  public static MembersInjector<FavoriteListItem> create(
      Provider<PhoneHelper> phoneHelperProvider, Provider<ToastHelper> toastHelperProvider) {
    return new FavoriteListItem_MembersInjector(phoneHelperProvider, toastHelperProvider);
  }

  /**
   * Each call fetches through get(), so whether two items share a helper depends on how the
   * providers scope their values.
   */
  @Override
  public void injectMembers(FavoriteListItem instance) {
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
  }

  public static void injectPhoneHelper(FavoriteListItem instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectToastHelper(FavoriteListItem instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }
}
