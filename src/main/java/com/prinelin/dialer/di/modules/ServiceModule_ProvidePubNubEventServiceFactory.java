/*
 * Yields a PubNubEventService by passing the Application taken from the held provider to
 * ServiceModule.providePubNubEventService. The static helper carries out the module call and the
 * null check, while get only resolves the Application; no service is retained, so every get calls
 * the module again.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.service.PubNubEventService;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceModule_ProvidePubNubEventServiceFactory implements Provider<PubNubEventService> {

    private final ServiceModule module;

    private final javax.inject.Provider<Application> applicationProvider;

    public ServiceModule_ProvidePubNubEventServiceFactory(ServiceModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public PubNubEventService get() {
        // The Application is fetched on each call instead of being stored when the factory is
        // built.
        return providePubNubEventService(module, applicationProvider.get());
    }

    public static ServiceModule_ProvidePubNubEventServiceFactory create(ServiceModule module, javax.inject.Provider<Application> applicationProvider) {
        return new ServiceModule_ProvidePubNubEventServiceFactory(module, applicationProvider);
    }

    public static PubNubEventService providePubNubEventService(ServiceModule instance, Application application) {
        // Throws instead of returning when the module method yields a null service.
        return Preconditions.checkNotNullFromProvides(instance.providePubNubEventService(application));
    }

}
