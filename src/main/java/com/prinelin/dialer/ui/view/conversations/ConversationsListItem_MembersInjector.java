/*
 * Fills the three @Inject fields of ConversationsListItem from Dagger providers. injectMembers
 * asks each provider for a value and hands it to a static setter that writes the field directly.
 */
package com.prinelin.dialer.ui.view.conversations;

import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConversationsListItem_MembersInjector implements MembersInjector<ConversationsListItem> {
  private final Provider<CNameLoader> userNameLoaderProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  public ConversationsListItem_MembersInjector(Provider<CNameLoader> userNameLoaderProvider,
      Provider<PhoneHelper> phoneHelperProvider, Provider<TrackEventCase> trackEventProvider) {
    this.userNameLoaderProvider = userNameLoaderProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.trackEventProvider = trackEventProvider;
  }

  public static MembersInjector<ConversationsListItem> create(
      Provider<CNameLoader> userNameLoaderProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new ConversationsListItem_MembersInjector(userNameLoaderProvider, phoneHelperProvider, trackEventProvider);
  }

  @Override
  public void injectMembers(ConversationsListItem instance) {
    // Asks each provider for a value on every call; whether that value is a new or a shared object
    // depends on how the provider is bound.
    injectUserNameLoader(instance, userNameLoaderProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
  }

  /**
   * Writes the field directly, so the target field must stay non-private and in this package.
   */
  public static void injectUserNameLoader(ConversationsListItem instance,
      CNameLoader userNameLoader) {
    instance.userNameLoader = userNameLoader;
  }

  public static void injectPhoneHelper(ConversationsListItem instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectTrackEvent(ConversationsListItem instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
