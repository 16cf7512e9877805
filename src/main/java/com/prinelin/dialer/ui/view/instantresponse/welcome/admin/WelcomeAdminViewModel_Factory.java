/*
 * Builds WelcomeAdminViewModel instances for dependency injection. It holds one provider per
 * constructor argument. get() asks each provider for its value when it is called and passes the
 * three values, in constructor order, to newInstance, so every get() call creates a new view
 * model. create() wraps the providers in a factory. newInstance() can be called directly when the
 * dependencies are already at hand.
 */
package com.prinelin.dialer.ui.view.instantresponse.welcome.admin;

import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.EnableInstantResponseUsecase;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseAndTextingState;

import dagger.internal.Provider;

public final class WelcomeAdminViewModel_Factory implements Provider<WelcomeAdminViewModel> {
  private final javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider;

  private final javax.inject.Provider<GetInstantResponseAndTextingState> getInstantResponseAndTextingStateProvider;

  private final javax.inject.Provider<EnableInstantResponseUsecase> enableInstantResponseUsecaseProvider;

  public WelcomeAdminViewModel_Factory(javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<GetInstantResponseAndTextingState> getInstantResponseAndTextingStateProvider,
      javax.inject.Provider<EnableInstantResponseUsecase> enableInstantResponseUsecaseProvider) {
    this.usecaseHandlerProvider = usecaseHandlerProvider;
    this.getInstantResponseAndTextingStateProvider = getInstantResponseAndTextingStateProvider;
    this.enableInstantResponseUsecaseProvider = enableInstantResponseUsecaseProvider;
  }

  @Override
  public WelcomeAdminViewModel get() {
    // The providers are read here rather than in the constructor, so whatever they hand out is
    // resolved on each call instead of when the factory is built.
    return newInstance(usecaseHandlerProvider.get(), getInstantResponseAndTextingStateProvider.get(), enableInstantResponseUsecaseProvider.get());
  }

  public static WelcomeAdminViewModel_Factory create(
      javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<GetInstantResponseAndTextingState> getInstantResponseAndTextingStateProvider,
      javax.inject.Provider<EnableInstantResponseUsecase> enableInstantResponseUsecaseProvider) {
    return new WelcomeAdminViewModel_Factory(usecaseHandlerProvider, getInstantResponseAndTextingStateProvider, enableInstantResponseUsecaseProvider);
  }

  /**
   * Plain constructor call with no provider lookup; the argument order must match
   * WelcomeAdminViewModel's constructor.
   */
  public static WelcomeAdminViewModel newInstance(UsecaseHandler usecaseHandler,
      GetInstantResponseAndTextingState getInstantResponseAndTextingState,
      EnableInstantResponseUsecase enableInstantResponseUsecase) {
    return new WelcomeAdminViewModel(usecaseHandler, getInstantResponseAndTextingState, enableInstantResponseUsecase);
  }
}
