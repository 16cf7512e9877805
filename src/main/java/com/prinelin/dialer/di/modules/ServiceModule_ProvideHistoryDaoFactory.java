/*
 * Produces a HistoryCallDao by first obtaining the AppRoomDatabase from the held provider and then
 * asking ServiceModule.provideHistoryDao for a DAO built on it. The factory stores only its two
 * inputs; no DAO is kept between calls, so each get goes through the provider and the module
 * again.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.HistoryCallDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceModule_ProvideHistoryDaoFactory implements Provider<HistoryCallDao> {

    private final ServiceModule module;

    private final javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider;

    public ServiceModule_ProvideHistoryDaoFactory(ServiceModule module, javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider) {
        this.module = module;
        this.roomDatabaseProvider = roomDatabaseProvider;
    }

    @Override
    public HistoryCallDao get() {
        // The database must be resolved before the module method runs, because the DAO is derived
        // from that database instance.
        return provideHistoryDao(module, roomDatabaseProvider.get());
    }

    public static ServiceModule_ProvideHistoryDaoFactory create(ServiceModule module, javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider) {
        return new ServiceModule_ProvideHistoryDaoFactory(module, roomDatabaseProvider);
    }

    public static HistoryCallDao provideHistoryDao(ServiceModule instance, AppRoomDatabase roomDatabase) {
        // Rejects a null DAO from the module with an exception.
        return Preconditions.checkNotNullFromProvides(instance.provideHistoryDao(roomDatabase));
    }

}
