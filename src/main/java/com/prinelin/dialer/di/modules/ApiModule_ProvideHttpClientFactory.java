/*
 * Supplies the janet HttpClient by fetching an OkHttpClient from its provider and handing it to
 * ApiModule.provideHttpClient on every get() call, keeping no value between calls.
 */
package com.prinelin.dialer.di.modules;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.http.HttpClient;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class ApiModule_ProvideHttpClientFactory implements Factory<HttpClient> {
  private final ApiModule module;
  private final Provider<OkHttpClient> okHttpClientProvider;

  public ApiModule_ProvideHttpClientFactory(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    // The assert checks run only when Java assertions are enabled; otherwise a null argument is
    // stored here and fails later, inside get().
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public HttpClient get() {  
    return Preconditions.checkNotNull(
        module.provideHttpClient(okHttpClientProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpClient> create(ApiModule module, Provider<OkHttpClient> okHttpClientProvider) {  
    return new ApiModule_ProvideHttpClientFactory(module, okHttpClientProvider);
  }

  /**
   * Calls the module directly, without the null check that get() applies.
   */
  public static HttpClient proxyProvideHttpClient(ApiModule instance, OkHttpClient okHttpClient) {  
    return instance.provideHttpClient(okHttpClient  );
  }
}
