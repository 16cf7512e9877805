/*
 * Resolves a UnifiedConversationsDao by getting the AppRoomDatabase from the held provider and
 * handing it to ServiceModule.unifiedConversationsDao through the static helper of the same name.
 * The factory holds only these two inputs and caches nothing, so every get call repeats the
 * provider lookup and the module call.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.UnifiedConversationsDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceModule_UnifiedConversationsDaoFactory implements Provider<UnifiedConversationsDao> {

    private final ServiceModule module;

    private final javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider;

    public ServiceModule_UnifiedConversationsDaoFactory(ServiceModule module, javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider) {
        this.module = module;
        this.roomDatabaseProvider = roomDatabaseProvider;
    }

    @Override
    public UnifiedConversationsDao get() {
        // The database is resolved on each call, before the module builds the DAO from it.
        return unifiedConversationsDao(module, roomDatabaseProvider.get());
    }

    public static ServiceModule_UnifiedConversationsDaoFactory create(ServiceModule module, javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider) {
        return new ServiceModule_UnifiedConversationsDaoFactory(module, roomDatabaseProvider);
    }

    public static UnifiedConversationsDao unifiedConversationsDao(ServiceModule instance, AppRoomDatabase roomDatabase) {
        // A null returned by the module method raises an exception rather than reaching an
        // injection site.
        return Preconditions.checkNotNullFromProvides(instance.unifiedConversationsDao(roomDatabase));
    }

}
