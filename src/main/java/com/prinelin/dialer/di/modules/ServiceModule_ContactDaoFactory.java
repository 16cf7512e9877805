/*
 * Supplies a ContactDao on request by fetching the AppRoomDatabase from the held provider and
 * passing it, with the stored ServiceModule, to the module's contactDao method. The static
 * contactDao helper does the actual module call, so get and any direct caller share one path.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.service.database.AppRoomDatabase;
import com.prinelin.dialer.service.database.ContactDao;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ServiceModule_ContactDaoFactory implements Provider<ContactDao> {

    private final ServiceModule module;

    private final javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider;

    public ServiceModule_ContactDaoFactory(ServiceModule module, javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider) {
        this.module = module;
        this.roomDatabaseProvider = roomDatabaseProvider;
    }

    @Override
    public ContactDao get() {
        return contactDao(module, roomDatabaseProvider.get());
    }

    public static ServiceModule_ContactDaoFactory create(ServiceModule module, javax.inject.Provider<AppRoomDatabase> roomDatabaseProvider) {
        return new ServiceModule_ContactDaoFactory(module, roomDatabaseProvider);
    }

    public static ContactDao contactDao(ServiceModule instance, AppRoomDatabase roomDatabase) {
        // A null returned by the module method raises an exception here, so injection sites never
        // receive a null ContactDao.
        return Preconditions.checkNotNullFromProvides(instance.contactDao(roomDatabase));
    }

}
