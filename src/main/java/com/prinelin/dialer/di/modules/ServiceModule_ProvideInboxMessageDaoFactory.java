/*
 * Resolves an InboxMessageDao for injection: get asks the held provider for the AppRoomDatabase,
 * then the static provideInboxMessageDao helper passes that database to the matching ServiceModule
 * method. Nothing is cached in the factory itself, so repeated get calls repeat the database
 * lookup and the module call.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.InboxMessageDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceModule_ProvideInboxMessageDaoFactory implements Provider<InboxMessageDao> {

    private final ServiceModule module;

    private final javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider;

    public ServiceModule_ProvideInboxMessageDaoFactory(ServiceModule module, javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider) {
        this.module = module;
        this.roomDatabaseProvider = roomDatabaseProvider;
    }

    @Override
    public InboxMessageDao get() {
        return provideInboxMessageDao(module, roomDatabaseProvider.get());
    }

    public static ServiceModule_ProvideInboxMessageDaoFactory create(ServiceModule module, javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider) {
        return new ServiceModule_ProvideInboxMessageDaoFactory(module, roomDatabaseProvider);
    }

    public static InboxMessageDao provideInboxMessageDao(ServiceModule instance, AppRoomDatabase roomDatabase) {
        // If the module method returns null, this check throws rather than letting a null
        // InboxMessageDao reach an injection site.
        return Preconditions.checkNotNullFromProvides(instance.provideInboxMessageDao(roomDatabase));
    }

}
