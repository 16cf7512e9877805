/*
 * Assigns the six injected fields of BetaFeaturesSettingsScreen.Presenter from Providers stored at
 * construction. injectMembers first hands the four ScreenPresenter fields to
 * ScreenPresenter_MembersInjector. It then sets the user data helper and the UnifiedViewFlag
 * through this class's static helpers, which write the presenter's fields directly.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BetaFeaturesSettingsScreen_Presenter_MembersInjector implements MembersInjector<BetaFeaturesSettingsScreen.Presenter> {
  // Providers are only read inside injectMembers, never in the constructor, so building this
  // injector creates no dependency objects.
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<UnifiedViewFlag> unifiedViewFlagProvider;

  public BetaFeaturesSettingsScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.unifiedViewFlagProvider = unifiedViewFlagProvider;
  }

  // Takes the same arguments in the same order as the constructor, and returns the interface type
  // instead of this class.
  public static MembersInjector<BetaFeaturesSettingsScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider) {
    return new BetaFeaturesSettingsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, userDataHelperProvider, unifiedViewFlagProvider);
  }

  // Base fields are set first, then subclass fields. If a provider throws, the assignments after
  // it do not run.
  @Override
  public void injectMembers(BetaFeaturesSettingsScreen.Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectUnifiedViewFlag(instance, unifiedViewFlagProvider.get());
  }

  // Static, so a single field can be injected on its own. It stores the reference it receives
  // without checking it.
  public static void injectUserDataHelper(BetaFeaturesSettingsScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  // Stores the UnifiedViewFlag object itself, by reference, in the presenter's field.
  public static void injectUnifiedViewFlag(BetaFeaturesSettingsScreen.Presenter instance,
      UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }
}
