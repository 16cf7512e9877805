/*
 * Supplies the block-number API interface. Every get() pulls a Retrofit from the injected provider
 * and passes it to ApiModule.provideBlockNumberApi. A null result is rejected with a
 * NullPointerException by checkNotNullFromProvides. This class stores only the module and the
 * provider, not the built interface.
 */
package com.prinelin.dialer.di.modules;

import com.common.dacmobile.BlockNumberAPI;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideBlockNumberApiFactory implements Provider<BlockNumberAPI.IBlockNumberAPI> {
  private final ApiModule module;

  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideBlockNumberApiFactory(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public BlockNumberAPI.IBlockNumberAPI get() {
    return provideBlockNumberApi(module, retrofitProvider.get());
  }

  public static ApiModule_ProvideBlockNumberApiFactory create(ApiModule module,
      javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideBlockNumberApiFactory(module, retrofitProvider);
  }

  public static BlockNumberAPI.IBlockNumberAPI provideBlockNumberApi(ApiModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.provideBlockNumberApi(retrofit));
  }
}
