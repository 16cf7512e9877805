/*
 * Static setters that give a PubNubEDGEHelper its dependencies by writing straight into its
 * fields. Each method assigns exactly one field from its argument and does nothing else: it makes
 * no null checks, no copies and has no side effects. Because no setter reads another field, they
 * can run in any order. The class follows Dagger's MembersInjector shape, but its own code is made
 * up only of these static methods.
 */
package com.prinelin.dialer.service;

import com.common.dacmobile.CoreService;
import com.common.dacmobile.EdgeService;
import com.google.gson.Gson;
import com.prinelin.dialer.GHMApplication;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

/**
 * Abstract, with no instance members of its own, so callers use the static inject methods rather
 * than an instance; a null argument is simply stored as null.
 */
public abstract class PubNubEDGEHelper_MembersInjector implements MembersInjector<PubNubEDGEHelper>  {
  public static void injectGson(PubNubEDGEHelper instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectJanet(PubNubEDGEHelper instance, Janet janet) {
    instance.janet = janet;
  }

  public static void injectPreferences(PubNubEDGEHelper instance, RxPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectApplication(PubNubEDGEHelper instance, GHMApplication application) {
    instance.application = application;
  }

  public static void injectNetworkHelper(PubNubEDGEHelper instance, NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectUserDataHelper(PubNubEDGEHelper instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * Stores the Janet pipe for token-refresh actions, so the helper can send or observe
   * RefreshTokenAction through the shared Janet instance rather than call an API directly.
   */
  public static void injectRefreshTokenPipe(PubNubEDGEHelper instance,
      ActionPipe<RefreshTokenAction> refreshTokenPipe) {
    instance.refreshTokenPipe = refreshTokenPipe;
  }

  public static void injectTextingRepository(PubNubEDGEHelper instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  /**
   * Stores the pipe for SaveSyncAccessPoints actions; only the reference is assigned here, and no
   * subscription is made.
   */
  public static void injectSaveSyncAccessPointsPipe(PubNubEDGEHelper instance,
      ActionPipe<SaveSyncAccessPoints> saveSyncAccessPointsPipe) {
    instance.saveSyncAccessPointsPipe = saveSyncAccessPointsPipe;
  }

  public static void injectEdgeService(PubNubEDGEHelper instance, EdgeService edgeService) {
    instance.edgeService = edgeService;
  }

  public static void injectCoreService(PubNubEDGEHelper instance, CoreService coreService) {
    instance.coreService = coreService;
  }

  public static void injectConversationsRepository(PubNubEDGEHelper instance,
      ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }

  /**
   * The flag object itself is stored, not its current value, so the helper can read whatever state
   * the flag holds at the time it checks it.
   */
  public static void injectUnifiedViewFlag(PubNubEDGEHelper instance,
      UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }

  public static void injectTrackEvent(PubNubEDGEHelper instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
