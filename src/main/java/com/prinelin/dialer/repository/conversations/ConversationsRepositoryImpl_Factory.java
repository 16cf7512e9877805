package com.prinelin.dialer.repository.conversations;

import com.common.dacmobile.AuthService;
import com.common.dacmobile.UnifiedInboxService;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.database.UnifiedConversationsDao;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds providers rather than instances, so each get() call asks every provider again and may
 * return a new repository each time.
 */
public final class ConversationsRepositoryImpl_Factory implements Factory<ConversationsRepositoryImpl> {
  public final Provider<UserDataHelper> userDataHelperProvider;

  public final Provider<UnifiedInboxService> unifiedInboxServiceProvider;

  public final Provider<UnifiedConversationsDao> unifiedConversationsDaoProvider;

  public final Provider<AuthService> authServiceProvider;

  public ConversationsRepositoryImpl_Factory(Provider<UserDataHelper> userDataHelperProvider,
      Provider<UnifiedInboxService> unifiedInboxServiceProvider,
      Provider<UnifiedConversationsDao> unifiedConversationsDaoProvider,
      Provider<AuthService> authServiceProvider) {
    this.userDataHelperProvider = userDataHelperProvider;
    this.unifiedInboxServiceProvider = unifiedInboxServiceProvider;
    this.unifiedConversationsDaoProvider = unifiedConversationsDaoProvider;
    this.authServiceProvider = authServiceProvider;
  }

  /**
   * Dependencies are pulled in the order user data, inbox service, DAO, auth service, matching the
   * constructor's parameter order; swapping providers of the same type would not be caught.
   */
  @Override
  public ConversationsRepositoryImpl get() {
    return newInstance(userDataHelperProvider.get(), unifiedInboxServiceProvider.get(), unifiedConversationsDaoProvider.get(), authServiceProvider.get());
  }

  /**
   * Static entry point used when wiring the graph; it only stores the providers and resolves none
   * of them yet.
   */
  public static ConversationsRepositoryImpl_Factory create(Provider<UserDataHelper> userDataHelperProvider,
      Provider<UnifiedInboxService> unifiedInboxServiceProvider,
      Provider<UnifiedConversationsDao> unifiedConversationsDaoProvider,
      Provider<AuthService> authServiceProvider) {
    return new ConversationsRepositoryImpl_Factory(userDataHelperProvider, unifiedInboxServiceProvider, unifiedConversationsDaoProvider, authServiceProvider);
  }

  /**
   * Lets callers build the repository from ready instances without going through providers.
   */
  public static ConversationsRepositoryImpl newInstance(UserDataHelper userDataHelper,
      UnifiedInboxService unifiedInboxService, UnifiedConversationsDao unifiedConversationsDao,
      AuthService authService) {
    return new ConversationsRepositoryImpl(userDataHelper, unifiedInboxService, unifiedConversationsDao, authService);
  }
}
