/*
 * Dagger factory for CoreService: each get() reads one CoreApi from its provider and passes it to
 * newInstance, which constructs the service.
 */
package com.common.dacmobile;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoreService_Factory implements Factory<CoreService> {
  public final Provider<CoreApi> coreApiProvider;

  public CoreService_Factory(Provider<CoreApi> coreApiProvider) {
    this.coreApiProvider = coreApiProvider;
  }

  @Override
  public CoreService get() {
    return newInstance(coreApiProvider.get());
  }

  public static CoreService_Factory create(Provider<CoreApi> coreApiProvider) {
    return new CoreService_Factory(coreApiProvider);
  }

  public static CoreService newInstance(CoreApi coreApi) {
    return new CoreService(coreApi);
  }
}
