/*
 * Supplies InstantResponseMessageViewModel.Factory objects, each wrapping one view model. Every
 * get() asks the stored provider once and passes that instance to newInstance. The factory
 * returned therefore holds whatever view model the provider produced for that call.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings;

import dagger.internal.Provider;

public final class InstantResponseMessageViewModel_Factory_Factory implements Provider<InstantResponseMessageViewModel.Factory> {
  private final javax.inject.Provider<InstantResponseMessageViewModel> viewModelProvider;

  public InstantResponseMessageViewModel_Factory_Factory(
      javax.inject.Provider<InstantResponseMessageViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InstantResponseMessageViewModel.Factory get() {
    return newInstance(viewModelProvider.get());
  }

  public static InstantResponseMessageViewModel_Factory_Factory create(
      javax.inject.Provider<InstantResponseMessageViewModel> viewModelProvider) {
    return new InstantResponseMessageViewModel_Factory_Factory(viewModelProvider);
  }

  public static InstantResponseMessageViewModel.Factory newInstance(
      InstantResponseMessageViewModel viewModel) {
    return new InstantResponseMessageViewModel.Factory(viewModel);
  }
}
