/*
 * Produces a cq by calling ServiceModule.provideMessagesCache with the Application that
 * applicationProvider returns each time get() runs.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.service.cq;

import dagger.a.c_2;
import dagger.a.f;

import javax.inject.Provider;

public final class ServiceModule_ProvideMessagesCacheFactory implements c_2<cq> {
    private final ServiceModule module;
    /**
     * Only get() reads this Provider, so the Application is not resolved until a cq is first
     * requested.
     */
    private final Provider<Application> applicationProvider;

    public ServiceModule_ProvideMessagesCacheFactory(final ServiceModule module, final Provider<Application> applicationProvider) {
        assert module != null;
        this.module = module;
        assert applicationProvider != null;
        this.applicationProvider = applicationProvider;
    }

    public cq get() {
        // The module's cq is passed to f.a along with the non-null message; each call asks the
        // module again.
        return f.a(this.module.provideMessagesCache(this.applicationProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static c_2<cq> create(final ServiceModule module, final Provider<Application> applicationProvider) {
        return new ServiceModule_ProvideMessagesCacheFactory(module, applicationProvider);
    }

    /**
     * Calls provideMessagesCache with a caller-supplied Application and returns its result
     * unchanged.
     */
    public static cq proxyProvideMessagesCache(final ServiceModule serviceModule, final Application application) {
        return serviceModule.provideMessagesCache(application);
    }
}
