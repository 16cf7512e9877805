/*
 * Static helpers that set each dependency of a HistoryCallCache by assigning it straight to the
 * matching `@Inject` field. They work only from this package because those fields have no access
 * modifier. The class is abstract and has no instance members, so each helper is called on its
 * own, one per field.
 */
package com.prinelin.dialer.service;

import com.prinelin.dialer.service.database.HistoryCallDao;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

public abstract class HistoryCallCache_MembersInjector implements MembersInjector<HistoryCallCache> {

  public static void injectRefreshHistoryActionPipe(HistoryCallCache instance,
      ActionPipe refreshHistoryActionPipe) {
    instance.refreshHistoryActionPipe = refreshHistoryActionPipe;
  }

  public static void injectPubNubMAPIHelper(HistoryCallCache instance, PubNubMAPIHelper pubNubMAPIHelper) {
    instance.pubNubMAPIHelper = pubNubMAPIHelper;
  }

  public static void injectHistoryCallDao(HistoryCallCache instance, HistoryCallDao historyCallDao) {
    instance.historyCallDao = historyCallDao;
  }

  public static void injectTrackEvent(HistoryCallCache instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
