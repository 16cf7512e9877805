/*
 * Holds one provider for each injected field of AccessPointSelector. On injectMembers it takes a
 * value from each provider and writes it straight into the view's field. The static create method
 * and the public constructor build the same injector, and each static setter fills one field
 * without the others. The constructor's argument order matches the order in which the fields are
 * filled.
 */
package com.prinelin.dialer.ui.view;

import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an AccessPointSelector.
 */
@SuppressWarnings("all")
public final class AccessPointSelector_MembersInjector implements MembersInjector<AccessPointSelector> {
  private final Provider<PhoneHelper> phoneHelperProvider;
  private final Provider<TextingRepository> textingRepositoryProvider;
  private final Provider<ConversationsRepository> conversationsRepositoryProvider;
  private final Provider<UserDataHelper> userDataHelperProvider;
  private final Provider<UnifiedViewFlag> unifiedViewFlagProvider;

  /**
   * Providers are only stored, not called, so no dependency is obtained until an injection
   * happens.
   */
  public AccessPointSelector_MembersInjector(Provider<PhoneHelper> phoneHelperProvider,
      Provider<TextingRepository> textingRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider) {
    this.phoneHelperProvider = phoneHelperProvider;
    this.textingRepositoryProvider = textingRepositoryProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.unifiedViewFlagProvider = unifiedViewFlagProvider;
  }

  public static MembersInjector<AccessPointSelector> create(Provider<PhoneHelper> phoneHelperProvider,
      Provider<TextingRepository> textingRepositoryProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider) {
    return new AccessPointSelector_MembersInjector(phoneHelperProvider, textingRepositoryProvider,
        conversationsRepositoryProvider, userDataHelperProvider, unifiedViewFlagProvider);
  }

  @Override
  public void injectMembers(AccessPointSelector instance) {
    // Each provider is asked once per call, in field order. Whether two selectors share a value
    // depends on how that type is bound.
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectTextingRepository(instance, textingRepositoryProvider.get());
    injectConversationsRepository(instance, conversationsRepositoryProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectUnifiedViewFlag(instance, unifiedViewFlagProvider.get());
  }

  /**
   * The setters write package-visible fields directly, which is why this class sits in the view's
   * own package.
   */
  public static void injectPhoneHelper(AccessPointSelector instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectTextingRepository(AccessPointSelector instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  public static void injectConversationsRepository(AccessPointSelector instance,
      ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }

  public static void injectUserDataHelper(AccessPointSelector instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * When counters are on, unifiedViewFlag must be set before the selector attaches, because
   * onAttachedToWindow reads it to choose the counter source.
   */
  public static void injectUnifiedViewFlag(AccessPointSelector instance, UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }
}
