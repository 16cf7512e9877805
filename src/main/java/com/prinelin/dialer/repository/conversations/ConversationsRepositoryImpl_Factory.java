/*
 * Builds ConversationsRepositoryImpl from nine dependencies, each reached through its own
 * javax.inject Provider held in a public final field. get() asks every provider for a value at the
 * moment it is called and passes the results to newInstance, which invokes the constructor, so
 * each get() returns a new repository. create() only wraps the constructor. newInstance lets a
 * caller that already holds the dependencies skip the providers entirely. Beyond the providers no
 * state is kept, and nothing is checked for null.
 */
package com.prinelin.dialer.repository.conversations;

import com.common.dacmobile.UnifiedInboxService;
import com.prinelin.data.authentication.AuthRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.LogoutUserAction;
import com.prinelin.dialer.service.database.UnifiedConversationsDao;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import dagger.internal.Factory;

import io.techery.janet.ActionPipe;

import javax.inject.Provider;

public final class ConversationsRepositoryImpl_Factory implements Factory<ConversationsRepositoryImpl> {
  public final Provider<UserDataHelper> userDataHelperProvider;

  public final Provider<UnifiedInboxService> unifiedInboxServiceProvider;

  public final Provider<UnifiedConversationsDao> unifiedConversationsDaoProvider;

  public final Provider<QualtricsManager> qualtricsManagerProvider;

  /**
   * The field is named trackEventDataProvider but is typed for TrackEventDataCase, and it feeds
   * the fifth constructor argument.
   */
  public final Provider<TrackEventDataCase> trackEventDataProvider;

  public final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Two separate logout inputs are carried: an ActionPipe of LogoutUserAction and a
   * LogoutUserAction itself, each from its own provider.
   */
  public final Provider<ActionPipe<LogoutUserAction>> logoutUserPipeProvider;

  public final Provider<LogoutUserAction> logoutUserActionProvider;

  public final Provider<TrackEventCase> trackEventCaseProvider;

  public ConversationsRepositoryImpl_Factory(Provider<UserDataHelper> userDataHelperProvider,
      Provider<UnifiedInboxService> unifiedInboxServiceProvider,
      Provider<UnifiedConversationsDao> unifiedConversationsDaoProvider,
      Provider<QualtricsManager> qualtricsManagerProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ActionPipe<LogoutUserAction>> logoutUserPipeProvider,
      Provider<LogoutUserAction> logoutUserActionProvider,
      Provider<TrackEventCase> trackEventCaseProvider) {
    // The providers are stored without being called, so no dependency is created until get() runs.
    this.userDataHelperProvider = userDataHelperProvider;
    this.unifiedInboxServiceProvider = unifiedInboxServiceProvider;
    this.unifiedConversationsDaoProvider = unifiedConversationsDaoProvider;
    this.qualtricsManagerProvider = qualtricsManagerProvider;
    this.trackEventDataProvider = trackEventDataProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.logoutUserPipeProvider = logoutUserPipeProvider;
    this.logoutUserActionProvider = logoutUserActionProvider;
    this.trackEventCaseProvider = trackEventCaseProvider;
  }

  /**
   * Dependencies are pulled in the constructor's parameter order; swapping providers of the same
   * type would not be caught.
   */
  @Override
  public ConversationsRepositoryImpl get() {
    // Java evaluates arguments left to right, so the providers are called in field order. If one
    // throws, the later ones are never asked and no repository is made.
    return newInstance(userDataHelperProvider.get(), unifiedInboxServiceProvider.get(), unifiedConversationsDaoProvider.get(), qualtricsManagerProvider.get(), trackEventDataProvider.get(), authRepositoryProvider.get(), logoutUserPipeProvider.get(), logoutUserActionProvider.get(), trackEventCaseProvider.get());
  }

  public static ConversationsRepositoryImpl_Factory create(Provider<UserDataHelper> userDataHelperProvider,
      Provider<UnifiedInboxService> unifiedInboxServiceProvider,
      Provider<UnifiedConversationsDao> unifiedConversationsDaoProvider,
      Provider<QualtricsManager> qualtricsManagerProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<ActionPipe<LogoutUserAction>> logoutUserPipeProvider,
      Provider<LogoutUserAction> logoutUserActionProvider,
      Provider<TrackEventCase> trackEventCaseProvider) {
    return new ConversationsRepositoryImpl_Factory(userDataHelperProvider, unifiedInboxServiceProvider, unifiedConversationsDaoProvider, qualtricsManagerProvider, trackEventDataProvider, authRepositoryProvider, logoutUserPipeProvider, logoutUserActionProvider, trackEventCaseProvider);
  }

  public static ConversationsRepositoryImpl newInstance(UserDataHelper userDataHelper,
      UnifiedInboxService unifiedInboxService,
      UnifiedConversationsDao unifiedConversationsDao,
      QualtricsManager qualtricsManager,
      TrackEventDataCase trackEventData,
      AuthRepository authRepository,
      ActionPipe<LogoutUserAction> logoutUserPipe,
      LogoutUserAction logoutUserAction,
      TrackEventCase trackEventCase) {
    // Arguments pass straight through with no checks, so nulls reach the constructor unchanged.
    return new ConversationsRepositoryImpl(userDataHelper, unifiedInboxService, unifiedConversationsDao, qualtricsManager, trackEventData, authRepository, logoutUserPipe, logoutUserAction, trackEventCase);
  }
}
