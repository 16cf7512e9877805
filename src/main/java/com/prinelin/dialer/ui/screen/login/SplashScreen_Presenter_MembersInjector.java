/*
 * Fills the dependency fields of a SplashScreen.Presenter from a fixed set of seventeen providers.
 * The constructor, or the static create factory, only stores the providers; nothing is resolved
 * until injectMembers runs. Each injectMembers call invokes get() on every provider once and
 * writes the result into the presenter. The four screen-wide fields are set first through
 * ScreenPresenter_MembersInjector, then thirteen splash-specific fields through this class's
 * static setters, which can also be called alone to set one field.
 */
package com.prinelin.dialer.ui.screen.login;

import android.app.Activity;
import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class SplashScreen_Presenter_MembersInjector implements MembersInjector<SplashScreen.Presenter> {
  /**
   * The first thirteen provider fields feed the splash-specific setters. Their declaration order
   * matches the constructor's parameters from applicationProvider onward.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<Activity> activityProvider;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  /**
   * Supplies the pipe that injectMembers stores in loadFullUserDataPipe, whose value type is
   * LoadFullUserDetailsCommand.
   */
  private final Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDataPipeProvider;

  private final Provider<ActionPipe<RefreshTokenAction>> refreshTokenPipeProvider;

  private final Provider<ActionPipe<GetCallForwardingAction>> callForwardingPipeProvider;

  private final Provider<ActionPipe<GetUserBannersAction>> userBannersActionActionPipeProvider;

  private final Provider<ActionPipe<GetUserOnboardingProgressAction>> userOnboardingProgressActionPipeProvider;

  /**
   * Supplies the pipe typed to GetUserDetailsAction. It is kept apart from
   * loadFullUserDataPipeProvider, whose pipe carries LoadFullUserDetailsCommand instead.
   */
  private final Provider<ActionPipe<GetUserDetailsAction>> getOnlyUserDetailsPipeProvider;

  /**
   * Supplies a standalone RefreshTokenAction value, separate from the ActionPipe that
   * refreshTokenPipeProvider supplies. The presenter therefore receives both a pipe and an action
   * object.
   */
  private final Provider<RefreshTokenAction> refreshTokenActionProvider;

  private final Provider<ConnectivityUtil> connectivityUtilProvider;

  private final Provider<UnifiedViewFlag> unifiedViewFlagProvider;

  /**
   * Only stores the seventeen providers and calls get() on none of them, so building the injector
   * has no side effects. A null provider is not rejected here; it fails with a
   * NullPointerException when injectMembers reaches it.
   */
  public SplashScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider, Provider<Application> applicationProvider,
      Provider<Activity> activityProvider, Provider<SharedData> sharedDataProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDataPipeProvider,
      Provider<ActionPipe<RefreshTokenAction>> refreshTokenPipeProvider,
      Provider<ActionPipe<GetCallForwardingAction>> callForwardingPipeProvider,
      Provider<ActionPipe<GetUserBannersAction>> userBannersActionActionPipeProvider,
      Provider<ActionPipe<GetUserOnboardingProgressAction>> userOnboardingProgressActionPipeProvider,
      Provider<ActionPipe<GetUserDetailsAction>> getOnlyUserDetailsPipeProvider,
      Provider<RefreshTokenAction> refreshTokenActionProvider,
      Provider<ConnectivityUtil> connectivityUtilProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.applicationProvider = applicationProvider;
    this.activityProvider = activityProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.loadFullUserDataPipeProvider = loadFullUserDataPipeProvider;
    this.refreshTokenPipeProvider = refreshTokenPipeProvider;
    this.callForwardingPipeProvider = callForwardingPipeProvider;
    this.userBannersActionActionPipeProvider = userBannersActionActionPipeProvider;
    this.userOnboardingProgressActionPipeProvider = userOnboardingProgressActionPipeProvider;
    this.getOnlyUserDetailsPipeProvider = getOnlyUserDetailsPipeProvider;
    this.refreshTokenActionProvider = refreshTokenActionProvider;
    this.connectivityUtilProvider = connectivityUtilProvider;
    this.unifiedViewFlagProvider = unifiedViewFlagProvider;
  }

  /**
   * These four providers feed the fields set through ScreenPresenter_MembersInjector rather than
   * through this class's own setters.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  /**
   * Static factory that passes its arguments to the constructor in the same order. Every parameter
   * has a distinct type, so a swapped argument fails to compile rather than injecting the wrong
   * object.
   */
  public static MembersInjector<SplashScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<Application> applicationProvider, Provider<Activity> activityProvider,
      Provider<SharedData> sharedDataProvider, Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<LoadFullUserDetailsCommand>> loadFullUserDataPipeProvider,
      Provider<ActionPipe<RefreshTokenAction>> refreshTokenPipeProvider,
      Provider<ActionPipe<GetCallForwardingAction>> callForwardingPipeProvider,
      Provider<ActionPipe<GetUserBannersAction>> userBannersActionActionPipeProvider,
      Provider<ActionPipe<GetUserOnboardingProgressAction>> userOnboardingProgressActionPipeProvider,
      Provider<ActionPipe<GetUserDetailsAction>> getOnlyUserDetailsPipeProvider,
      Provider<RefreshTokenAction> refreshTokenActionProvider,
      Provider<ConnectivityUtil> connectivityUtilProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider) {
    return new SplashScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, applicationProvider, activityProvider, sharedDataProvider, userDataHelperProvider, loadFullUserDataPipeProvider, refreshTokenPipeProvider, callForwardingPipeProvider, userBannersActionActionPipeProvider, userOnboardingProgressActionPipeProvider, getOnlyUserDetailsPipeProvider, refreshTokenActionProvider, connectivityUtilProvider, unifiedViewFlagProvider);
  }

  /**
   * Resolves and assigns in a fixed sequence. If any provider's get() throws, the fields assigned
   * before it keep their new values and the later ones are left untouched, so the presenter can
   * end up partly injected. Calling this twice fetches from every provider again and overwrites
   * each field.
   */
  @Override
  public void injectMembers(SplashScreen.Presenter instance) {
    // The screen-wide fields (activity helper, Janet, toast helper, input method manager) go
    // first, before any splash-specific field is touched.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here on, each value goes through this class's own static setters, one per
    // splash-specific field.
    injectApplication(instance, applicationProvider.get());
    injectActivity(instance, activityProvider.get());
    injectSharedData(instance, sharedDataProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    // The full user-details pipe and the plain user-details pipe (set further down) are separate
    // values obtained from separate providers.
    injectLoadFullUserDataPipe(instance, loadFullUserDataPipeProvider.get());
    injectRefreshTokenPipe(instance, refreshTokenPipeProvider.get());
    injectCallForwardingPipe(instance, callForwardingPipeProvider.get());
    injectUserBannersActionActionPipe(instance, userBannersActionActionPipeProvider.get());
    injectUserOnboardingProgressActionPipe(instance, userOnboardingProgressActionPipeProvider.get());
    injectGetOnlyUserDetailsPipe(instance, getOnlyUserDetailsPipeProvider.get());
    // Sets the standalone action object, in addition to the refresh-token pipe assigned a few
    // lines earlier.
    injectRefreshTokenAction(instance, refreshTokenActionProvider.get());
    injectConnectivityUtil(instance, connectivityUtilProvider.get());
    injectUnifiedViewFlag(instance, unifiedViewFlagProvider.get());
  }

  /**
   * Each static setter writes one field directly with no null check, so passing null simply clears
   * that field. The fields must be reachable from this package for the direct assignment to
   * compile.
   */
  public static void injectApplication(SplashScreen.Presenter instance, Application application) {
    instance.application = application;
  }

  public static void injectActivity(SplashScreen.Presenter instance, Activity activity) {
    instance.activity = activity;
  }

  public static void injectSharedData(SplashScreen.Presenter instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectUserDataHelper(SplashScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * Stores the pipe for LoadFullUserDetailsCommand. It is distinct from the GetUserDetailsAction
   * pipe set by injectGetOnlyUserDetailsPipe.
   */
  public static void injectLoadFullUserDataPipe(SplashScreen.Presenter instance,
      ActionPipe<LoadFullUserDetailsCommand> loadFullUserDataPipe) {
    instance.loadFullUserDataPipe = loadFullUserDataPipe;
  }

  /**
   * Stores the pipe for RefreshTokenAction, which is independent of the single RefreshTokenAction
   * value set by injectRefreshTokenAction.
   */
  public static void injectRefreshTokenPipe(SplashScreen.Presenter instance,
      ActionPipe<RefreshTokenAction> refreshTokenPipe) {
    instance.refreshTokenPipe = refreshTokenPipe;
  }

  public static void injectCallForwardingPipe(SplashScreen.Presenter instance,
      ActionPipe<GetCallForwardingAction> callForwardingPipe) {
    instance.callForwardingPipe = callForwardingPipe;
  }

  /**
   * The setter and field names keep the doubled word "ActionAction" exactly as written on the
   * presenter. Renaming the presenter field requires changing this assignment too.
   */
  public static void injectUserBannersActionActionPipe(SplashScreen.Presenter instance,
      ActionPipe<GetUserBannersAction> userBannersActionActionPipe) {
    instance.userBannersActionActionPipe = userBannersActionActionPipe;
  }

  public static void injectUserOnboardingProgressActionPipe(SplashScreen.Presenter instance,
      ActionPipe<GetUserOnboardingProgressAction> userOnboardingProgressActionPipe) {
    instance.userOnboardingProgressActionPipe = userOnboardingProgressActionPipe;
  }

  /**
   * Stores the pipe whose value type is GetUserDetailsAction.
   */
  public static void injectGetOnlyUserDetailsPipe(SplashScreen.Presenter instance,
      ActionPipe<GetUserDetailsAction> getOnlyUserDetailsPipe) {
    instance.getOnlyUserDetailsPipe = getOnlyUserDetailsPipe;
  }

  /**
   * Assigns whichever instance the provider returned. Whether it is shared with other consumers
   * depends on how that provider was built.
   */
  public static void injectRefreshTokenAction(SplashScreen.Presenter instance,
      RefreshTokenAction refreshTokenAction) {
    instance.refreshTokenAction = refreshTokenAction;
  }

  public static void injectConnectivityUtil(SplashScreen.Presenter instance,
      ConnectivityUtil connectivityUtil) {
    instance.connectivityUtil = connectivityUtil;
  }

  /**
   * Last setter called by injectMembers, so the unified-view flag is the final field populated on
   * a complete injection.
   */
  public static void injectUnifiedViewFlag(SplashScreen.Presenter instance,
      UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }
}
