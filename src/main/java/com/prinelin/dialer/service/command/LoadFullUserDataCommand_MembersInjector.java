/*
 * These static setters assign the six injected fields of LoadFullUserDataCommand by direct field
 * writes. Each one overwrites any earlier value and none checks for null. All must be called
 * before run, which reads the token, the repositories and the pipe.
 */
package com.prinelin.dialer.service.command;

import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

public abstract class LoadFullUserDataCommand_MembersInjector implements MembersInjector<LoadFullUserDataCommand> {
  public static void injectUserDataHelper(LoadFullUserDataCommand instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * This pipe carries the call-history step, which sits between the inbox and conversation
   * fetches.
   */
  public static void injectRefreshHistoryPipe(LoadFullUserDataCommand instance,
      ActionPipe<GetCallHistoryCommand> refreshHistoryPipe) {
    instance.refreshHistoryPipe = refreshHistoryPipe;
  }

  public static void injectInboxRepository(LoadFullUserDataCommand instance, InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  public static void injectTextingRepository(LoadFullUserDataCommand instance, TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  public static void injectConversationsRepository(LoadFullUserDataCommand instance, ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }

  /**
   * The flag is read in run only when the no-argument constructor was used, but it is assigned
   * either way.
   */
  public static void injectUnifiedViewFlag(LoadFullUserDataCommand instance,UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }
}
