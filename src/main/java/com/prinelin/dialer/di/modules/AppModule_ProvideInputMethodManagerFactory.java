/*
 * Supplies the InputMethodManager by fetching a Context from its provider on each get() call and
 * passing it to AppModule.provideInputMethodManager, which looks the service up by name. Both
 * get() and outside callers go through the static provideInputMethodManager, which throws a
 * NullPointerException if the lookup yields null.
 */
package com.prinelin.dialer.di.modules;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppModule_ProvideInputMethodManagerFactory
    implements Provider<InputMethodManager> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppModule_ProvideInputMethodManagerFactory(
      AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public InputMethodManager get() {
    return provideInputMethodManager(module, contextProvider.get());
  }

  public static AppModule_ProvideInputMethodManagerFactory create(
      AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new AppModule_ProvideInputMethodManagerFactory(module, contextProvider);
  }

  public static InputMethodManager provideInputMethodManager(AppModule module, Context context) {
    return Preconditions.checkNotNullFromProvides(module.provideInputMethodManager(context));
  }
}
