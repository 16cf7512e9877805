/*
 * Supplies a FavoriteButtonSwipeLayout with its PhoneHelper and ToastHelper through Dagger's
 * MembersInjector contract. The factory method and constructor only keep the two providers, and
 * nothing is fetched from them yet. Only injectMembers pulls one value from each provider and
 * writes it straight into the layout's fields.
 */
package com.prinelin.dialer.ui.view.extensions;

import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoriteButtonSwipeLayout_MembersInjector implements MembersInjector<FavoriteButtonSwipeLayout> {
  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  public FavoriteButtonSwipeLayout_MembersInjector(Provider<PhoneHelper> phoneHelperProvider,
      Provider<ToastHelper> toastHelperProvider) {
    this.phoneHelperProvider = phoneHelperProvider;
    this.toastHelperProvider = toastHelperProvider;
  }

  public static MembersInjector<FavoriteButtonSwipeLayout> create(
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<ToastHelper> toastHelperProvider) {
    return new FavoriteButtonSwipeLayout_MembersInjector(phoneHelperProvider, toastHelperProvider);
  }

  @Override
  public void injectMembers(FavoriteButtonSwipeLayout instance) {
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectToastHelper(instance, toastHelperProvider.get());
  }

  public static void injectPhoneHelper(FavoriteButtonSwipeLayout instance,
      PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectToastHelper(FavoriteButtonSwipeLayout instance,
      ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }
}
