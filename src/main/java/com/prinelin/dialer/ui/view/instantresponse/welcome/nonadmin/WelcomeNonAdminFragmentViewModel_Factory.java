/*
 * Builds WelcomeNonAdminFragmentViewModel objects for Dagger from three providers: a use-case
 * handler, a use case that reads the instant response status, and one that sends the request
 * email. The providers are stored when the factory is constructed. Each get() call reads all three
 * and hands them to newInstance, which calls the view model constructor with the arguments in the
 * same order.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.nonadmin;

import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseStatusUsecase;
import com.prinelin.dialer.usecase.autoreply.SendRequestEmailUsecase;

import dagger.internal.Provider;

public final class WelcomeNonAdminFragmentViewModel_Factory implements Provider<WelcomeNonAdminFragmentViewModel> {
  private final javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider;

  private final javax.inject.Provider<GetInstantResponseStatusUsecase> getInstantResponseStatusUsecaseProvider;

  private final javax.inject.Provider<SendRequestEmailUsecase> sendRequestEmailUsecaseProvider;

  public WelcomeNonAdminFragmentViewModel_Factory(
      javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<GetInstantResponseStatusUsecase> getInstantResponseStatusUsecaseProvider,
      javax.inject.Provider<SendRequestEmailUsecase> sendRequestEmailUsecaseProvider) {
    this.usecaseHandlerProvider = usecaseHandlerProvider;
    this.getInstantResponseStatusUsecaseProvider = getInstantResponseStatusUsecaseProvider;
    this.sendRequestEmailUsecaseProvider = sendRequestEmailUsecaseProvider;
  }

  @Override
  public WelcomeNonAdminFragmentViewModel get() {
    // A new view model is built on every call. Whether the three dependencies are shared between
    // view models depends on how their own providers are scoped.
    return newInstance(usecaseHandlerProvider.get(), getInstantResponseStatusUsecaseProvider.get(), sendRequestEmailUsecaseProvider.get());
  }

  public static WelcomeNonAdminFragmentViewModel_Factory create(
      javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<GetInstantResponseStatusUsecase> getInstantResponseStatusUsecaseProvider,
      javax.inject.Provider<SendRequestEmailUsecase> sendRequestEmailUsecaseProvider) {
    return new WelcomeNonAdminFragmentViewModel_Factory(usecaseHandlerProvider, getInstantResponseStatusUsecaseProvider, sendRequestEmailUsecaseProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build the view model directly, without
   * going through providers.
   */
  public static WelcomeNonAdminFragmentViewModel newInstance(UsecaseHandler usecaseHandler,
      GetInstantResponseStatusUsecase getInstantResponseStatusUsecase,
      SendRequestEmailUsecase sendRequestEmailUsecase) {
    return new WelcomeNonAdminFragmentViewModel(usecaseHandler, getInstantResponseStatusUsecase, sendRequestEmailUsecase);
  }
}
