/*
 * Builds a HistoryCallCache on demand: get pulls the Application from its provider and hands it,
 * with the stored ServiceModule, to the static provideHistoryCallCache helper, which calls the
 * module's own method. The factory keeps no result, so every get repeats both the Application
 * lookup and the module call.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.service.HistoryCallCache;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceModule_ProvideHistoryCallCacheFactory implements Provider<HistoryCallCache> {

    private final ServiceModule module;

    private final javax.inject.Provider<Application> applicationProvider;

    public ServiceModule_ProvideHistoryCallCacheFactory(ServiceModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public HistoryCallCache get() {
        return provideHistoryCallCache(module, applicationProvider.get());
    }

    public static ServiceModule_ProvideHistoryCallCacheFactory create(ServiceModule module, javax.inject.Provider<Application> applicationProvider) {
        return new ServiceModule_ProvideHistoryCallCacheFactory(module, applicationProvider);
    }

    public static HistoryCallCache provideHistoryCallCache(ServiceModule instance, Application application) {
        // Turns a null from the module method into an exception instead of passing it on to
        // whoever asked for the cache.
        return Preconditions.checkNotNullFromProvides(instance.provideHistoryCallCache(application));
    }

}
