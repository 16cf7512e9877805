/*
 * Builds CallForwardingHelper for the graph by resolving UserDataHelper and RxPreferences from
 * their providers and passing both to DataModule.provideCallForwardingHelper. The providers are
 * stored, not their values, so resolution happens inside get().
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.RxPreferences;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideCallForwardingHelperFactory
    implements Provider<CallForwardingHelper> {
  private final DataModule module;

  /**
   * Providers let the two dependencies be resolved lazily and again on each get() call.
   */
  private final javax.inject.Provider<UserDataHelper> userDataHelperProvider;

  private final javax.inject.Provider<RxPreferences> rxPreferencesProvider;

  public DataModule_ProvideCallForwardingHelperFactory(
      DataModule module,
      javax.inject.Provider<UserDataHelper> userDataHelperProvider,
      javax.inject.Provider<RxPreferences> rxPreferencesProvider) {
    this.module = module;
    this.userDataHelperProvider = userDataHelperProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public CallForwardingHelper get() {
    // With no caching here, every call resolves both providers and constructs a new
    // CallForwardingHelper via the module.
    return provideCallForwardingHelper(
        module, userDataHelperProvider.get(), rxPreferencesProvider.get());
  }

  public static DataModule_ProvideCallForwardingHelperFactory create(
      DataModule module,
      javax.inject.Provider<UserDataHelper> userDataHelperProvider,
      javax.inject.Provider<RxPreferences> rxPreferencesProvider) {
    return new DataModule_ProvideCallForwardingHelperFactory(
        module, userDataHelperProvider, rxPreferencesProvider);
  }

  public static CallForwardingHelper provideCallForwardingHelper(
      DataModule instance, UserDataHelper userDataHelper, RxPreferences rxPreferences) {
    // A null from the module surfaces as a NullPointerException instead of reaching dependents.
    return Preconditions.checkNotNullFromProvides(
        instance.provideCallForwardingHelper(userDataHelper, rxPreferences));
  }
}
