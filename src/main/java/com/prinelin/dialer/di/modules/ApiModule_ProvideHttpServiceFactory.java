/*
 * Builds the janet ActionService from three provided inputs: an HttpClient, a Gson instance and an
 * Android Context. get() fetches them in that argument order and passes them to
 * ApiModule.provideHttpService.
 */
package com.prinelin.dialer.di.modules;

import android.content.Context;

import com.google.gson.Gson;

import dagger.a.Factory;
import dagger.a.Preconditions;

import io.techery.janet.ActionService;
import io.techery.janet.http.HttpClient;

import javax.inject.Provider;

public final class ApiModule_ProvideHttpServiceFactory implements Factory<ActionService> {
  private final ApiModule module;
  private final Provider<HttpClient> clientProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Context> contextProvider;

  /**
   * Each assert runs only when assertions are enabled, so a null provider otherwise shows up as an
   * exception on the first get().
   */
  public ApiModule_ProvideHttpServiceFactory(ApiModule module, Provider<HttpClient> clientProvider, Provider<Gson> gsonProvider, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert clientProvider != null;
    this.clientProvider = clientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActionService get() {  
    // Each call fetches all three providers again and calls the module again; a null result is
    // rejected by checkNotNull with the message shown.
    return Preconditions.checkNotNull(
        module.provideHttpService(clientProvider.get(), gsonProvider.get(), contextProvider.get()  ), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionService> create(ApiModule module, Provider<HttpClient> clientProvider, Provider<Gson> gsonProvider, Provider<Context> contextProvider) {  
    return new ApiModule_ProvideHttpServiceFactory(module, clientProvider, gsonProvider, contextProvider);
  }
}
