/*
 * Supplies the ExecutorService from DataModule.provideExecutorService to the graph; it needs no
 * other dependency.
 */
package com.prinelin.dialer.di.modules;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.concurrent.ExecutorService;

public final class DataModule_ProvideExecutorServiceFactory implements Provider<ExecutorService> {
  private final DataModule module;

  public DataModule_ProvideExecutorServiceFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public ExecutorService get() {
    // Each call reaches the module, which creates a new cached thread pool, because this factory
    // stores nothing.
    return provideExecutorService(module);
  }

  public static DataModule_ProvideExecutorServiceFactory create(DataModule module) {
    return new DataModule_ProvideExecutorServiceFactory(module);
  }

  public static ExecutorService provideExecutorService(DataModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideExecutorService());
  }
}
