/*
 * Supplies SharedData to the graph by resolving the Application and calling
 * DataModule.provideSharedData, which returns SharedData.singleton().
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.common.dacmobile.SharedData;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideSharedDataFactory implements Provider<SharedData> {
  private final DataModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public DataModule_ProvideSharedDataFactory(
      DataModule module, javax.inject.Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedData get() {
    // Although the Application is resolved on each call, the module returns
    // SharedData.singleton(), so the SharedData object comes from that method rather than from
    // this factory.
    return provideSharedData(module, applicationProvider.get());
  }

  public static DataModule_ProvideSharedDataFactory create(
      DataModule module, javax.inject.Provider<Application> applicationProvider) {
    return new DataModule_ProvideSharedDataFactory(module, applicationProvider);
  }

  public static SharedData provideSharedData(DataModule instance, Application application) {
    // A null from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideSharedData(application));
  }
}
