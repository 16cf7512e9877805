/*
 * Builds InstantResponseMessageViewModel instances for Dagger from five injected providers. The
 * constructor, or create(), only stores the providers. Each get() asks every provider for one
 * value and hands the five values to newInstance, which calls the view model constructor. Nothing
 * is cached, so every get() yields a new view model. Whether the dependencies themselves are
 * shared between calls depends on the providers passed in.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings;

import android.app.Application;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseMessageUsecase;
import com.prinelin.dialer.usecase.autoreply.SaveInstantResponseToAllItem;

import dagger.internal.Provider;

public final class InstantResponseMessageViewModel_Factory implements Provider<InstantResponseMessageViewModel> {
  /**
   * Providers are held unresolved; each is asked for its value anew on every get(), never at
   * construction.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<SaveInstantResponseToAllItem> saveInstantResponseToAllItemProvider;

  private final javax.inject.Provider<GetInstantResponseMessageUsecase> getInstantResponseMessageUsecaseProvider;

  private final javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider;

  private final javax.inject.Provider<UserDataHelper> userDataHelperProvider;

  public InstantResponseMessageViewModel_Factory(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SaveInstantResponseToAllItem> saveInstantResponseToAllItemProvider,
      javax.inject.Provider<GetInstantResponseMessageUsecase> getInstantResponseMessageUsecaseProvider,
      javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<UserDataHelper> userDataHelperProvider) {
    this.applicationProvider = applicationProvider;
    this.saveInstantResponseToAllItemProvider = saveInstantResponseToAllItemProvider;
    this.getInstantResponseMessageUsecaseProvider = getInstantResponseMessageUsecaseProvider;
    this.usecaseHandlerProvider = usecaseHandlerProvider;
    this.userDataHelperProvider = userDataHelperProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are queried in constructor order:
   * application, save-to-all item, get-message use case, use case handler, user data helper.
   */
  @Override
  public InstantResponseMessageViewModel get() {
    return newInstance(applicationProvider.get(), saveInstantResponseToAllItemProvider.get(), getInstantResponseMessageUsecaseProvider.get(), usecaseHandlerProvider.get(), userDataHelperProvider.get());
  }

  /**
   * Same as calling the constructor; gives callers a static entry point that takes the five
   * providers in the same order.
   */
  public static InstantResponseMessageViewModel_Factory create(
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<SaveInstantResponseToAllItem> saveInstantResponseToAllItemProvider,
      javax.inject.Provider<GetInstantResponseMessageUsecase> getInstantResponseMessageUsecaseProvider,
      javax.inject.Provider<UsecaseHandler> usecaseHandlerProvider,
      javax.inject.Provider<UserDataHelper> userDataHelperProvider) {
    return new InstantResponseMessageViewModel_Factory(applicationProvider, saveInstantResponseToAllItemProvider, getInstantResponseMessageUsecaseProvider, usecaseHandlerProvider, userDataHelperProvider);
  }

  /**
   * Lets a caller that already holds the five dependencies build the view model directly, with no
   * providers involved.
   */
  public static InstantResponseMessageViewModel newInstance(Application application,
      SaveInstantResponseToAllItem saveInstantResponseToAllItem,
      GetInstantResponseMessageUsecase getInstantResponseMessageUsecase, UsecaseHandler usecase,
      UserDataHelper userDataHelper) {
    return new InstantResponseMessageViewModel(application, saveInstantResponseToAllItem, getInstantResponseMessageUsecase, usecase, userDataHelper);
  }
}
