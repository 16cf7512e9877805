/*
 * Dagger factory for UnifiedInboxService, built from a context, a UnifiedInboxApi and an EdgeApi.
 * Every get() reads all three providers again and forwards the values to newInstance, so each call
 * constructs a new service. create only stores the providers, and nothing is read until get()
 * runs.
 */
package com.common.dacmobile;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UnifiedInboxService_Factory implements Factory<UnifiedInboxService> {
  public final Provider<Context> contextProvider;

  public final Provider<UnifiedInboxApi> unifiedInboxApiProvider;

  public final Provider<EdgeApi> edgeApiProvider;

  public UnifiedInboxService_Factory(
      Provider<Context> contextProvider,
      Provider<UnifiedInboxApi> unifiedInboxApiProvider,
      Provider<EdgeApi> edgeApiProvider) {
    this.contextProvider = contextProvider;
    this.unifiedInboxApiProvider = unifiedInboxApiProvider;
    this.edgeApiProvider = edgeApiProvider;
  }

  @Override
  public UnifiedInboxService get() {
    return newInstance(
        contextProvider.get(), unifiedInboxApiProvider.get(), edgeApiProvider.get());
  }

  public static UnifiedInboxService_Factory create(
      Provider<Context> contextProvider,
      Provider<UnifiedInboxApi> unifiedInboxApiProvider,
      Provider<EdgeApi> edgeApiProvider) {
    return new UnifiedInboxService_Factory(contextProvider, unifiedInboxApiProvider, edgeApiProvider);
  }

  public static UnifiedInboxService newInstance(
      Context context, UnifiedInboxApi unifiedInboxApi, EdgeApi edgeApi) {
    // The arguments follow the constructor's order: context, then inbox API, then edge API.
    return new UnifiedInboxService(context, unifiedInboxApi, edgeApi);
  }
}
