/*
 * Builds WebPageOnboardingPresenter instances for dependency injection from five providers, one
 * per constructor argument. get() asks every provider for a value on each call and passes the
 * values to newInstance in constructor order. Each call therefore yields a new presenter; this
 * factory caches nothing. create wraps the providers in a factory, and newInstance builds a
 * presenter from values already in hand.
 */
package com.prinelin.dialer.ui.presenter;

import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.SetUserOnboardingProgressAction;
import com.prinelin.dialer.util.ConnectivityUtil;

import dagger.internal.Provider;

import io.techery.janet.ActionPipe;

/**
 * Each field is the source for the matching constructor argument; the providers are stored as
 * given and only called in get().
 */
public final class WebPageOnboardingPresenter_Factory implements Provider<WebPageOnboardingPresenter> {
  private final javax.inject.Provider<ConnectivityUtil> connectivityUtilProvider;

  private final javax.inject.Provider<UserDataHelper> userDataHelperProvider;

  private final javax.inject.Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider;

  private final javax.inject.Provider<ActionPipe<GetUserOnboardingProgressAction>> userOnboardingProgressActionPipeProvider;

  private final javax.inject.Provider<ActionPipe<SetUserOnboardingProgressAction>> setOnboardingProgressActionPipeProvider;

  public WebPageOnboardingPresenter_Factory(
      javax.inject.Provider<ConnectivityUtil> connectivityUtilProvider,
      javax.inject.Provider<UserDataHelper> userDataHelperProvider,
      javax.inject.Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider,
      javax.inject.Provider<ActionPipe<GetUserOnboardingProgressAction>> userOnboardingProgressActionPipeProvider,
      javax.inject.Provider<ActionPipe<SetUserOnboardingProgressAction>> setOnboardingProgressActionPipeProvider) {
    this.connectivityUtilProvider = connectivityUtilProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.pubNubMAPIHelperProvider = pubNubMAPIHelperProvider;
    this.userOnboardingProgressActionPipeProvider = userOnboardingProgressActionPipeProvider;
    this.setOnboardingProgressActionPipeProvider = setOnboardingProgressActionPipeProvider;
  }

  @Override
  public WebPageOnboardingPresenter get() {
    // Whether these calls return shared or fresh objects depends on each provider, not on this
    // factory.
    return newInstance(
        connectivityUtilProvider.get(), userDataHelperProvider.get(), pubNubMAPIHelperProvider.get(), userOnboardingProgressActionPipeProvider.get(), setOnboardingProgressActionPipeProvider.get());
  }

  public static WebPageOnboardingPresenter_Factory create(
      javax.inject.Provider<ConnectivityUtil> connectivityUtilProvider,
      javax.inject.Provider<UserDataHelper> userDataHelperProvider,
      javax.inject.Provider<PubNubMAPIHelper> pubNubMAPIHelperProvider,
      javax.inject.Provider<ActionPipe<GetUserOnboardingProgressAction>> userOnboardingProgressActionPipeProvider,
      javax.inject.Provider<ActionPipe<SetUserOnboardingProgressAction>> setOnboardingProgressActionPipeProvider) {
    // Returns a new factory over the same five providers without calling any of them.
    return new WebPageOnboardingPresenter_Factory(connectivityUtilProvider, userDataHelperProvider, pubNubMAPIHelperProvider, userOnboardingProgressActionPipeProvider, setOnboardingProgressActionPipeProvider);
  }

  public static WebPageOnboardingPresenter newInstance(
      ConnectivityUtil connectivityUtil,
      UserDataHelper userDataHelper,
      PubNubMAPIHelper pubNubMAPIHelper,
      ActionPipe<GetUserOnboardingProgressAction> userOnboardingProgressActionPipe,
      ActionPipe<SetUserOnboardingProgressAction> setOnboardingProgressActionPipe) {
    // Static, so a presenter can be built from ready values without a factory instance.
    return new WebPageOnboardingPresenter(connectivityUtil, userDataHelper, pubNubMAPIHelper, userOnboardingProgressActionPipe, setOnboardingProgressActionPipe);
  }
}
