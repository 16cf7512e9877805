/*
 * Dependency-injection helpers that assign the Janet instance, the application and the
 * conversations and texting repositories directly into the fields of the unified conversation
 * messages action. Each static setter writes one field with no checks, so a null argument is
 * stored as is. Direct field access works because the action sits in this same package.
 */
package com.prinelin.dialer.service.api;

import android.app.Application;

import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;

import dagger.MembersInjector;

import io.techery.janet.Janet;

public abstract class GetUnifiedConversationMessagesListAction_MembersInjector implements MembersInjector<GetUnifiedConversationMessagesListAction> {
    public GetUnifiedConversationMessagesListAction_MembersInjector() {
    }

    public static void injectJanet(GetUnifiedConversationMessagesListAction instance, Janet janet) {
        instance.janet = janet;
    }

    public static void injectApplication(GetUnifiedConversationMessagesListAction instance, Application application) {
        instance.application = application;
    }

    public static void injectConversationsRepository(GetUnifiedConversationMessagesListAction instance, ConversationsRepository conversationsRepository) {
        instance.conversationsRepository = conversationsRepository;
    }

    public static void injectTextingRepository(GetUnifiedConversationMessagesListAction instance, TextingRepository textingRepository) {
        instance.textingRepository = textingRepository;
    }
}
