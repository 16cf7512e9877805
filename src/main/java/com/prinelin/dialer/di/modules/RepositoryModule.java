/*
 * Maps four repository interfaces to their implementations through abstract bindings, so this
 * module contains no construction code. Only the contact and conversations bindings are
 * singleton-scoped. The autoreply and texting bindings are unscoped and may hand out a new
 * implementation per injection unless those classes carry a scope of their own.
 */
package com.prinelin.dialer.di.modules;

import com.prinelin.dialer.repository.autoreply.APIAutoreplyStateRepository;
import com.prinelin.dialer.repository.autoreply.AutoreplyStateRepository;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.contacts.ContactRepositoryImpl;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepositoryImpl;
import com.prinelin.dialer.repository.texting.APITextingRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;

import dagger.Binds;

import javax.inject.Singleton;

@dagger.Module
public abstract class RepositoryModule {
    @Binds
    @Singleton
    public abstract ContactRepository bindContactRepository(ContactRepositoryImpl contactRepository);

    @Binds
    @Singleton
    public abstract ConversationsRepository bindConversationsRepository(ConversationsRepositoryImpl conversationsRepository);

    @Binds
    public abstract AutoreplyStateRepository bindAutorplyStateRepository(APIAutoreplyStateRepository autoreplyStateRepository);

    @Binds
    public abstract TextingRepository bindTextingRepository(APITextingRepository apiTextingRepository);
}
