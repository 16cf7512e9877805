/*
 * Builds TextingSelectNumbersViewModel instances for dependency injection, either through the
 * providers held by the factory or from dependencies passed in directly. Each get() resolves all
 * four providers again and constructs a new view model, which in turn starts its own number load.
 * The static create method wraps a set of providers, and newInstance skips providers entirely.
 */
package com.prinelin.dialer.ui.view.texting.selectnumbers;

import android.app.Application;

import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.texting.EnableTextingUsecase;
import com.prinelin.dialer.usecase.texting.GetTextingNumbersUsecase;

import dagger.internal.Provider;

public final class TextingSelectNumbersViewModel_Factory implements Provider {
  /**
   * Each provider is resolved only when get() runs, not when the factory is built.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider;

  private final javax.inject.Provider<EnableTextingUsecase> enableTextingUsecaseProvider;

  private final javax.inject.Provider<GetTextingNumbersUsecase> getTextingNumbersUsecaseProvider;

  public TextingSelectNumbersViewModel_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<EnableTextingUsecase> enableTextingUsecaseProvider,
      javax.inject.Provider<GetTextingNumbersUsecase> getTextingNumbersUsecaseProvider) {
    this.applicationProvider = applicationProvider;
    this.usecaseHandlerProvider = usecaseHandlerProvider;
    this.enableTextingUsecaseProvider = enableTextingUsecaseProvider;
    this.getTextingNumbersUsecaseProvider = getTextingNumbersUsecaseProvider;
  }

  @Override
  public TextingSelectNumbersViewModel get() {
    // Arguments follow the view model constructor order: application, handler, enable use case,
    // get-numbers use case.
    return newInstance(applicationProvider.get(), usecaseHandlerProvider.get(), enableTextingUsecaseProvider.get(), getTextingNumbersUsecaseProvider.get());
  }

  /**
   * Static entry point, equivalent to calling the constructor with the same four providers.
   */
  public static TextingSelectNumbersViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<EnableTextingUsecase> enableTextingUsecaseProvider,
      javax.inject.Provider<GetTextingNumbersUsecase> getTextingNumbersUsecaseProvider) {
    return new TextingSelectNumbersViewModel_Factory(applicationProvider, usecaseHandlerProvider, enableTextingUsecaseProvider, getTextingNumbersUsecaseProvider);
  }

  /**
   * Builds a view model from dependencies that are already resolved, without going through any
   * provider.
   */
  public static TextingSelectNumbersViewModel newInstance(Application application,
      UsecaseHandler usecaseHandler, EnableTextingUsecase enableTextingUsecase,
      GetTextingNumbersUsecase getTextingNumbersUsecase) {
    return new TextingSelectNumbersViewModel(application, usecaseHandler, enableTextingUsecase, getTextingNumbersUsecase);
  }
}
