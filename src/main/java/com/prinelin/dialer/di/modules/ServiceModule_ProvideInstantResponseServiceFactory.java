/*
 * Creates the InstantResponseService by taking a Retrofit instance from the held provider and
 * giving it to ServiceModule.provideInstantResponseService. The static helper holds the module
 * call and the null check, and get merely supplies the Retrofit argument; no service object is
 * stored between calls.
 */
package com.prinelin.dialer.di.modules;

import com.common.dacmobile.InstantResponseService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceModule_ProvideInstantResponseServiceFactory implements Provider<InstantResponseService> {

    private final ServiceModule module;

    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideInstantResponseServiceFactory(ServiceModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public InstantResponseService get() {
        // A fresh provider lookup happens on each call, so the Retrofit used is whatever that
        // provider hands out at that moment.
        return provideInstantResponseService(module, retrofitProvider.get());
    }

    public static ServiceModule_ProvideInstantResponseServiceFactory create(ServiceModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideInstantResponseServiceFactory(module, retrofitProvider);
    }

    public static InstantResponseService provideInstantResponseService(ServiceModule instance, Retrofit retrofit) {
        // A null service from the module raises an exception here instead of being returned.
        return Preconditions.checkNotNullFromProvides(instance.provideInstantResponseService(retrofit));
    }

}
