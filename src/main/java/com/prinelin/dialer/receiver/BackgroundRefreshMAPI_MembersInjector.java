/*
 * Static setters that write each injected dependency into the matching package-visible field of a
 * BackgroundRefreshMAPI.
 */
package com.prinelin.dialer.receiver;

import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;

/**
 * Each method assigns one field with no checks. The preferences, both pipes, the inbox repository
 * and the tracker must all be set before refresh runs, because refresh uses each of them without
 * null checks.
 */
public abstract class BackgroundRefreshMAPI_MembersInjector implements MembersInjector<BackgroundRefreshMAPI> {
  public static void injectPreferences(BackgroundRefreshMAPI instance, RxPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectGetHistoryPipe(BackgroundRefreshMAPI instance,
      ActionPipe<GetCallHistoryCommand> getHistoryPipe) {
    instance.getHistoryPipe = getHistoryPipe;
  }

  public static void injectRefreshUserDetails(BackgroundRefreshMAPI instance,
      ActionPipe<LoadFullUserDetailsCommand> refreshUserDetails) {
    instance.refreshUserDetails = refreshUserDetails;
  }

  public static void injectInboxRepository(BackgroundRefreshMAPI instance,
      InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  public static void injectTrackEvent(BackgroundRefreshMAPI instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
