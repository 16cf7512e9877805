/*
 * Maps two storage interfaces to concrete classes, so a request for InstantResponseStorage
 * receives an APIInstantResponseStorage and one for ContactStorage receives a
 * DummyContactStorageImpl.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.data.storage.APIInstantResponseStorage;
import com.prinelin.dialer.data.storage.InstantResponseStorage;
import com.prinelin.dialer.service.contacts.ContactStorage;
import com.prinelin.dialer.service.contacts.DummyContactStorageImpl;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class StorageModule {

    @Binds
    public abstract InstantResponseStorage bindInstantResponseStorage(final APIInstantResponseStorage storage);

    @Binds
    public abstract ContactStorage bindDummyContactStorageImpl(final DummyContactStorageImpl contactStorage);

}
