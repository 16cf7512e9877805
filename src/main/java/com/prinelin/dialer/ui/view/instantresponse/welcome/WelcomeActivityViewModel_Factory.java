/*
 * Builds WelcomeActivityViewModel instances for Dagger from three providers, one per constructor
 * argument. get asks each provider for a value on every call and passes them to newInstance.
 * newInstance is the one place the view model constructor is called. create is a static
 * alternative to the public constructor.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseAndTextingState;

import dagger.internal.Provider;

public final class WelcomeActivityViewModel_Factory implements Provider<WelcomeActivityViewModel> {
  private final javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider;

  private final javax.inject.Provider<UserDataHelper> userDataHelperProvider;

  private final javax.inject.Provider<GetInstantResponseAndTextingState> getInstantResponseAndTextingStateProvider;

  public WelcomeActivityViewModel_Factory(
      javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<UserDataHelper> userDataHelperProvider,
      javax.inject.Provider<GetInstantResponseAndTextingState> getInstantResponseAndTextingStateProvider) {
    this.usecaseHandlerProvider = usecaseHandlerProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.getInstantResponseAndTextingStateProvider = getInstantResponseAndTextingStateProvider;
  }

  @Override
  public WelcomeActivityViewModel get() {
    // The provider values must follow the constructor's parameter order: use case handler, user
    // data helper, state use case.
    return newInstance(
        usecaseHandlerProvider.get(), userDataHelperProvider.get(), getInstantResponseAndTextingStateProvider.get());
  }

  public static WelcomeActivityViewModel_Factory create(
      javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<UserDataHelper> userDataHelperProvider,
      javax.inject.Provider<GetInstantResponseAndTextingState> getInstantResponseAndTextingStateProvider) {
    return new WelcomeActivityViewModel_Factory(usecaseHandlerProvider, userDataHelperProvider, getInstantResponseAndTextingStateProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model without going
   * through providers.
   */
  public static WelcomeActivityViewModel newInstance(UsecaseHandler usecaseHandler,
      UserDataHelper userDataHelper, GetInstantResponseAndTextingState getInstantResponseAndTextingState) {
    return new WelcomeActivityViewModel(usecaseHandler, userDataHelper, getInstantResponseAndTextingState);
  }
}
