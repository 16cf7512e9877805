/*
 * Supplies the AppRoomDatabase by passing the Application from the held provider to
 * ServiceModule.provideMassageDatabase. Its type matches the database providers that the DAO
 * factories in this package read from before building their DAOs. The factory keeps no database of
 * its own.
 */
package com.prinelin.dialer.di.modules;

import android.app.Application;

import com.prinelin.dialer.service.database.AppRoomDatabase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceModule_ProvideMassageDatabaseFactory implements Provider<AppRoomDatabase> {

    private final ServiceModule module;

    private final javax.inject.Provider<Application> applicationProvider;

    public ServiceModule_ProvideMassageDatabaseFactory(ServiceModule module, javax.inject.Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    @Override
    public AppRoomDatabase get() {
        // Each call repeats the module call; the factory itself does not reuse an earlier
        // database.
        return provideMassageDatabase(module, applicationProvider.get());
    }

    public static ServiceModule_ProvideMassageDatabaseFactory create(ServiceModule module, javax.inject.Provider<Application> applicationProvider) {
        return new ServiceModule_ProvideMassageDatabaseFactory(module, applicationProvider);
    }

    public static AppRoomDatabase provideMassageDatabase(ServiceModule instance, Application application) {
        // Throws if the module returns a null database.
        return Preconditions.checkNotNullFromProvides(instance.provideMassageDatabase(application));
    }

}
