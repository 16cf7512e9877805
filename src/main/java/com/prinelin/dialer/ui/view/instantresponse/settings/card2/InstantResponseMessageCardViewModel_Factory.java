/*
 * Builds InstantResponseMessageCardViewModel instances for Dagger from four providers. Each get
 * call pulls one value from each provider and passes them to newInstance, so every call runs the
 * constructor and yields a new view model. create wraps four providers in a new factory.
 * newInstance calls the constructor directly, which also runs its LiveData wiring.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.card2;

import android.app.Application;

import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.SaveInstantResponseMessageUsecase;
import com.prinelin.dialer.usecase.autoreply.SaveInstantResponseToAllItem;

import dagger.internal.Provider;

public final class InstantResponseMessageCardViewModel_Factory implements Provider<InstantResponseMessageCardViewModel> {
  /**
   * The providers are kept rather than their values, so the dependencies are resolved only when
   * get is called.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider;

  private final javax.inject.Provider<SaveInstantResponseMessageUsecase> saveInstantResponseMessageUsecaseProvider;

  private final javax.inject.Provider<SaveInstantResponseToAllItem> saveInstantResponseToAllItemProvider;

  public InstantResponseMessageCardViewModel_Factory(javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<SaveInstantResponseMessageUsecase> saveInstantResponseMessageUsecaseProvider,
      javax.inject.Provider<SaveInstantResponseToAllItem> saveInstantResponseToAllItemProvider) {
    this.applicationProvider = applicationProvider;
    this.usecaseHandlerProvider = usecaseHandlerProvider;
    this.saveInstantResponseMessageUsecaseProvider = saveInstantResponseMessageUsecaseProvider;
    this.saveInstantResponseToAllItemProvider = saveInstantResponseToAllItemProvider;
  }

  @Override
  public InstantResponseMessageCardViewModel get() {
    // The providers are queried in constructor order: application, usecase handler, save-message
    // usecase, then apply-to-all usecase.
    return newInstance(applicationProvider.get(), usecaseHandlerProvider.get(), saveInstantResponseMessageUsecaseProvider.get(), saveInstantResponseToAllItemProvider.get());
  }

  public static InstantResponseMessageCardViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider, javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<SaveInstantResponseMessageUsecase> saveInstantResponseMessageUsecaseProvider,
      javax.inject.Provider<SaveInstantResponseToAllItem> saveInstantResponseToAllItemProvider) {
    return new InstantResponseMessageCardViewModel_Factory(applicationProvider, usecaseHandlerProvider, saveInstantResponseMessageUsecaseProvider, saveInstantResponseToAllItemProvider);
  }

  /**
   * Returns a new view model whose content observer and apply-all sources are already registered
   * by its constructor.
   */
  public static InstantResponseMessageCardViewModel newInstance(Application application,
      UsecaseHandler usecaseHandler,
      SaveInstantResponseMessageUsecase saveInstantResponseMessageUsecase,
      SaveInstantResponseToAllItem saveInstantResponseToAllItem) {
    return new InstantResponseMessageCardViewModel(application, usecaseHandler, saveInstantResponseMessageUsecase, saveInstantResponseToAllItem);
  }
}
