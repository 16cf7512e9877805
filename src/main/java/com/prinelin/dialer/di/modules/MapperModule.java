/*
 * Binds the ContactMapper interface to ContactMapperImpl, so a request for ContactMapper receives
 * that implementation.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.util.contacts.ContactMapper;
import com.prinelin.dialer.util.contacts.ContactMapperImpl;

import dagger.Binds;

@dagger.Module
public interface MapperModule {

    @Binds
    ContactMapper bindMapperToContactMapper(ContactMapperImpl contactMapper);

}
