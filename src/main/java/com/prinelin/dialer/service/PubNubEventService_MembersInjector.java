/*
 * Static setters that fill the dependency fields of a PubNubEventService, one field per method and
 * with no other effect. Nothing is validated and the setters are independent, so they can be
 * called in any order.
 */
package com.prinelin.dialer.service;

import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.dialer.util.featuremanagement.UnleashManager;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.Lazy;
import dagger.MembersInjector;

public abstract class PubNubEventService_MembersInjector implements MembersInjector<PubNubEventService>  {
  public static void injectPubnubMAPIHelper(PubNubEventService instance,
      PubNubMAPIHelper pubnubMAPIHelper) {
    instance.pubnubMAPIHelper = pubnubMAPIHelper;
  }

  public static void injectTrackEvent(PubNubEventService instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  /**
   * The repository arrives wrapped in dagger.Lazy, so nothing is built at injection time; the
   * instance is created on the first get() and the same one is returned afterwards.
   */
  public static void injectConversationsRepositoryLazy(PubNubEventService instance,
      Lazy<ConversationsRepository> conversationsRepositoryLazy) {
    instance.conversationsRepositoryLazy = conversationsRepositoryLazy;
  }

  /**
   * The two feature-flag sources, FeatureFlag and UnleashManager, are injected as separate fields,
   * so the service can query each one on its own.
   */
  public static void injectFeatureFlag(PubNubEventService instance, FeatureFlag featureFlag) {
    instance.featureFlag = featureFlag;
  }

  public static void injectUnleashManager(PubNubEventService instance,
      UnleashManager unleashManager) {
    instance.unleashManager = unleashManager;
  }

  public static void injectUnifiedViewFlag(PubNubEventService instance,
      UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }
}
