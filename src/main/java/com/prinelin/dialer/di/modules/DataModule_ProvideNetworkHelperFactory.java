/*
 * Supplies NetworkHelper to the graph through DataModule.provideNetworkHelper, which takes no
 * dependencies.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.util.NetworkHelper;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideNetworkHelperFactory implements Provider<NetworkHelper> {
  private final DataModule module;

  public DataModule_ProvideNetworkHelperFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public NetworkHelper get() {
    // No result is stored, so every call goes to the module and yields a new NetworkHelper.
    return provideNetworkHelper(module);
  }

  public static DataModule_ProvideNetworkHelperFactory create(DataModule module) {
    return new DataModule_ProvideNetworkHelperFactory(module);
  }

  public static NetworkHelper provideNetworkHelper(DataModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkHelper());
  }
}
