/*
 * Supplies a ThirdPartyApi straight from ApiModule.provideThirdPartyApi, which takes no arguments,
 * so this factory holds only the module. Each get() calls the module method again, and the static
 * provideThirdPartyApi rejects a null result with a NullPointerException.
 */
package com.prinelin.dialer.di.modules;

import com.common.dacmobile.ThirdPartyApi;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class ApiModule_ProvideThirdPartyApiFactory implements Provider<ThirdPartyApi> {
  private final ApiModule module;

  public ApiModule_ProvideThirdPartyApiFactory(ApiModule module) {
    this.module = module;
  }

  @Override
  public ThirdPartyApi get() {
    return provideThirdPartyApi(module);
  }

  public static ApiModule_ProvideThirdPartyApiFactory create(ApiModule module) {
    return new ApiModule_ProvideThirdPartyApiFactory(module);
  }

  public static ThirdPartyApi provideThirdPartyApi(ApiModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideThirdPartyApi());
  }
}
