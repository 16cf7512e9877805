/*
 * Fills WebPageOnboardingActivity's userDataHelper and presenter fields from Dagger Providers.
 * create and the constructor only store the two providers. injectMembers asks each provider for an
 * instance on every call, then writes userDataHelper and then presenter through the static
 * helpers. The static helpers can also be called alone to set a single field, which works because
 * the activity's fields are package-private.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.presenter.WebPageOnboardingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebPageOnboardingActivity_MembersInjector implements MembersInjector<WebPageOnboardingActivity> {
  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<WebPageOnboardingPresenter> presenterProvider;

  public WebPageOnboardingActivity_MembersInjector(Provider<UserDataHelper> userDataHelperProvider,
      Provider<WebPageOnboardingPresenter> presenterProvider) {
    this.userDataHelperProvider = userDataHelperProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebPageOnboardingActivity> create(
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<WebPageOnboardingPresenter> presenterProvider) {
    return new WebPageOnboardingActivity_MembersInjector(userDataHelperProvider, presenterProvider);
  }

  @Override
  public void injectMembers(WebPageOnboardingActivity instance) {
    // Whether get returns a new or a shared instance depends on how each provider is bound.
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectUserDataHelper(WebPageOnboardingActivity instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectPresenter(WebPageOnboardingActivity instance,
      WebPageOnboardingPresenter presenter) {
    instance.presenter = presenter;
  }
}
