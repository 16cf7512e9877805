/*
 * Static setters that write each injected dependency into the matching package-visible field of a
 * BackgroundRefreshEDGE.
 */
package com.prinelin.dialer.receiver;

import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

/**
 * Each method assigns exactly one field and checks nothing. A null argument leaves that field null
 * until refresh or onReceive reads it, and every field here must be set before refresh runs.
 */
public abstract class BackgroundRefreshEDGE_MembersInjector implements MembersInjector<BackgroundRefreshEDGE> {
  public static void injectUserDataHelper(BackgroundRefreshEDGE instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectTextingRepository(BackgroundRefreshEDGE instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  public static void injectConversationRepository(BackgroundRefreshEDGE instance,
      ConversationsRepository conversationRepository) {
    instance.conversationRepository = conversationRepository;
  }

  public static void injectTrackEvent(BackgroundRefreshEDGE instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  public static void injectUnifiedViewFlag(BackgroundRefreshEDGE instance, UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }
}
