/*
 * Supplies a com.common.b.c_2 by passing the Application from applicationProvider to
 * ServiceModule.provideSmsDatabase on every get(), or via the static proxy.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import dagger.a.c_2;
import dagger.a.f;

import javax.inject.Provider;

/**
 * The produced type is written fully qualified because the simple name c_2 already refers to the
 * imported dagger.a.c_2.
 */
public final class ServiceModule_ProvideSmsDatabaseFactory implements c_2<com.common.b.c_2> {
    private final ServiceModule module;
    private final Provider<Application> applicationProvider;

    public ServiceModule_ProvideSmsDatabaseFactory(final ServiceModule module, final Provider<Application> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public com.common.b.c_2 get() {
        // Invokes provideSmsDatabase anew on each call and hands its result to f.a with the
        // non-null message.
        return f.a(this.module.provideSmsDatabase(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<com.common.b.c_2> create(final ServiceModule module, final Provider<Application> applicationProvider) {
        return new ServiceModule_ProvideSmsDatabaseFactory(module, applicationProvider);
    }

    /**
     * Calls the module directly, bypassing both the Provider and f.a.
     */
    public static com.common.b.c_2 proxyProvideSmsDatabase(final ServiceModule serviceModule, final Application application) {
        return serviceModule.provideSmsDatabase(application);
    }
}
