/*
 * Supplies an aw by passing the Application from the injected Provider to
 * ServiceModule.provideInboxCache, either through get() or through the static proxy.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.service.aw;

import dagger.a.c_2;
import dagger.a.f;

import javax.inject.Provider;

public final class ServiceModule_ProvideInboxCacheFactory implements c_2<aw> {
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;

    public ServiceModule_ProvideInboxCacheFactory(final ServiceModule module, final Provider<Application> applicationProvider) {
        // Under disabled assertions, which is the JVM default, these checks do nothing and nulls
        // are stored.
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public aw get() {
        // The Application is looked up on every call and provideInboxCache is invoked anew, so no
        // aw is kept by this factory.
        return f.a(this.module.provideInboxCache(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<aw> create(final ServiceModule module, final Provider<Application> applicationProvider) {
        return new ServiceModule_ProvideInboxCacheFactory(module, applicationProvider);
    }

    /**
     * Returns the module's aw directly, skipping the Provider and the f.a step.
     */
    public static aw proxyProvideInboxCache(final ServiceModule serviceModule, final Application application) {
        return serviceModule.provideInboxCache(application);
    }
}
