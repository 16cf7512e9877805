/*
 * Fills in the dependencies of a PubNubMAPIHelper by writing each one straight into a field of the
 * given instance, with one static method per field. Nothing is checked, combined or returned. A
 * null argument is stored as null, and calling a method twice keeps only the last value. The
 * methods share no state and need no call order, because each touches only its own field.
 */
package com.prinelin.dialer.service;

import android.app.Application;

import com.common.dacmobile.SharedData;
import com.google.gson.Gson;
import com.prinelin.dialer.service.util.NetworkHelper;
import com.prinelin.dialer.usecase.contacts.PutContactUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.Lazy;
import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

/**
 * Being abstract with only static methods, this is used through its static calls rather than by
 * creating an instance.
 */
public abstract class PubNubMAPIHelper_MembersInjector implements MembersInjector<PubNubMAPIHelper> {
  /**
   * The field is assigned directly, so it must stay non-private and visible from this package, as
   * must every other target field below; making one private stops its method compiling.
   */
  public static void injectSharedData(PubNubMAPIHelper instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectApp(PubNubMAPIHelper instance, Application app) {
    instance.app = app;
  }

  public static void injectGson(PubNubMAPIHelper instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectPreferences(PubNubMAPIHelper instance, RxPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectNetworkHelper(PubNubMAPIHelper instance, NetworkHelper networkHelper) {
    instance.networkHelper = networkHelper;
  }

  public static void injectUserDataHelper(PubNubMAPIHelper instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * The raw ActionPipe parameter carries no action type, so a pipe for the wrong action is not
   * caught at this call.
   */
  public static void injectSyncPipe(PubNubMAPIHelper instance,
      ActionPipe syncPipe) {
    instance.syncPipe = syncPipe;
  }

  /**
   * The helper has two separate fields here, refreshTokenAction and refreshTokenPipe. Each method
   * sets only its own, so setting one leaves the other unchanged.
   */
  public static void injectRefreshTokenAction(PubNubMAPIHelper instance,
      ActionPipe refreshTokenAction) {
    instance.refreshTokenAction = refreshTokenAction;
  }

  public static void injectGetCallHistoryPipe(PubNubMAPIHelper instance,
      ActionPipe getCallHistoryPipe) {
    instance.getCallHistoryPipe = getCallHistoryPipe;
  }

  public static void injectRefreshTokenPipe(PubNubMAPIHelper instance,
      ActionPipe refreshTokenPipe) {
    instance.refreshTokenPipe = refreshTokenPipe;
  }

  public static void injectAuthActionPipe(PubNubMAPIHelper instance,
      ActionPipe authActionPipe) {
    instance.authActionPipe = authActionPipe;
  }

  public static void injectDisablePushActionAction(PubNubMAPIHelper instance,
      ActionPipe disablePushActionAction) {
    instance.disablePushActionAction = disablePushActionAction;
  }

  public static void injectSaveSyncAccessPointsActionPipe(PubNubMAPIHelper instance,
      ActionPipe saveSyncAccessPointsActionPipe) {
    instance.saveSyncAccessPointsActionPipe = saveSyncAccessPointsActionPipe;
  }

  public static void injectGetContactsFromTimeAction(PubNubMAPIHelper instance,
      ActionPipe getContactsFromTimeAction) {
    instance.getContactsFromTimeAction = getContactsFromTimeAction;
  }

  public static void injectSyncPipeAfterOnboarding(PubNubMAPIHelper instance,
      ActionPipe syncPipeAfterOnboarding) {
    instance.syncPipeAfterOnboarding = syncPipeAfterOnboarding;
  }

  public static void injectGetUserOnboardingProgressActionActionPipe(PubNubMAPIHelper instance,
      ActionPipe getUserOnboardingProgressActionActionPipe) {
    instance.getUserOnboardingProgressActionActionPipe = getUserOnboardingProgressActionActionPipe;
  }

  public static void injectPutContactUsecase(PubNubMAPIHelper instance,
      PutContactUsecase putContactUsecase) {
    instance.putContactUsecase = putContactUsecase;
  }

  /**
   * Only the Lazy wrapper is stored. The repository behind it is not obtained until the helper
   * calls get(), which keeps building it out of injection time.
   */
  public static void injectInboxRepositoryLazy(PubNubMAPIHelper instance,
      Lazy inboxRepositoryLazy) {
    instance.inboxRepositoryLazy = inboxRepositoryLazy;
  }

  public static void injectConversationsRepositoryLazy(PubNubMAPIHelper instance,
      Lazy conversationsRepositoryLazy) {
    instance.conversationsRepositoryLazy = conversationsRepositoryLazy;
  }

  public static void injectTrackEvent(PubNubMAPIHelper instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
