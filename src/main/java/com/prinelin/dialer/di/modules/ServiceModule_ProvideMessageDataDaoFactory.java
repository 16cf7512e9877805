/*
 * Produces a MessageDataDao: get obtains the AppRoomDatabase from the held provider, and the
 * static provideMessageDataDao helper asks ServiceModule for a DAO on that database. The factory
 * only stores the module and the provider, so every get performs both the database lookup and the
 * module call anew.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.MessageDataDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceModule_ProvideMessageDataDaoFactory implements Provider<MessageDataDao> {

    private final ServiceModule module;

    private final javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider;

    public ServiceModule_ProvideMessageDataDaoFactory(ServiceModule module, javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider) {
        this.module = module;
        this.roomDatabaseProvider = roomDatabaseProvider;
    }

    @Override
    public MessageDataDao get() {
        // The database comes first because the module method needs it as its argument to build the
        // DAO.
        return provideMessageDataDao(module, roomDatabaseProvider.get());
    }

    public static ServiceModule_ProvideMessageDataDaoFactory create(ServiceModule module, javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider) {
        return new ServiceModule_ProvideMessageDataDaoFactory(module, roomDatabaseProvider);
    }

    public static MessageDataDao provideMessageDataDao(ServiceModule instance, AppRoomDatabase roomDatabase) {
        // A null DAO from the module is turned into an exception here.
        return Preconditions.checkNotNullFromProvides(instance.provideMessageDataDao(roomDatabase));
    }

}
