/*
 * Supplies InstantResponseMessageCardViewModel.Factory for Dagger. Each get takes a view model
 * from the provider and wraps it in a new Factory, so that factory always hands out that one view
 * model.
 */
package com.prinelin.dialer.ui.view.instantresponse.settings.card2;

import dagger.internal.Provider;

public final class InstantResponseMessageCardViewModel_Factory_Factory implements Provider<InstantResponseMessageCardViewModel.Factory> {
  private final javax.inject.Provider<InstantResponseMessageCardViewModel> viewModelProvider;

  public InstantResponseMessageCardViewModel_Factory_Factory(
      javax.inject.Provider<InstantResponseMessageCardViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public InstantResponseMessageCardViewModel.Factory get() {
    // Each call builds a new Factory around whatever instance the provider returns.
    return newInstance(viewModelProvider.get());
  }

  public static InstantResponseMessageCardViewModel_Factory_Factory create(
      javax.inject.Provider<InstantResponseMessageCardViewModel> viewModelProvider) {
    return new InstantResponseMessageCardViewModel_Factory_Factory(viewModelProvider);
  }

  public static InstantResponseMessageCardViewModel.Factory newInstance(
      InstantResponseMessageCardViewModel viewModel) {
    return new InstantResponseMessageCardViewModel.Factory(viewModel);
  }
}
