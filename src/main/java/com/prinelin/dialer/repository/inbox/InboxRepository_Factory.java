/*
 * Supplies InboxRepository instances from five providers: the user data helper, the Application,
 * the core service, the inbox message DAO and RxPreferences. get() pulls one value from each
 * provider in that order and passes them to newInstance, which calls the constructor, so every
 * get() produces a new repository. create() is a static wrapper around the constructor. The class
 * keeps no state beyond the five providers.
 */
package com.prinelin.dialer.repository.inbox;

import android.app.Application;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.database.InboxMessageDao;
import com.prinelin.dialer.util.RxPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxRepository_Factory implements Factory<InboxRepository> {
  public final Provider<UserDataHelper> userDataHelperProvider;

  public final Provider<Application> applicationProvider;

  public final Provider<CoreService> coreServiceProvider;

  public final Provider<InboxMessageDao> inboxDaoProvider;

  public final Provider<RxPreferences> rxPreferencesProvider;

  public InboxRepository_Factory(Provider<UserDataHelper> userDataHelperProvider,
      Provider<Application> applicationProvider, Provider<CoreService> coreServiceProvider,
      Provider<InboxMessageDao> inboxDaoProvider, Provider<RxPreferences> rxPreferencesProvider) {
    this.userDataHelperProvider = userDataHelperProvider;
    this.applicationProvider = applicationProvider;
    this.coreServiceProvider = coreServiceProvider;
    this.inboxDaoProvider = inboxDaoProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
  }

  @Override
  public InboxRepository get() {
    // Arguments are evaluated left to right. If a provider throws, the ones after it are not
    // called and no repository is built.
    return newInstance(userDataHelperProvider.get(), applicationProvider.get(), coreServiceProvider.get(), inboxDaoProvider.get(), rxPreferencesProvider.get());
  }

  public static InboxRepository_Factory create(Provider<UserDataHelper> userDataHelperProvider,
      Provider<Application> applicationProvider, Provider<CoreService> coreServiceProvider,
      Provider<InboxMessageDao> inboxDaoProvider, Provider<RxPreferences> rxPreferencesProvider) {
    return new InboxRepository_Factory(userDataHelperProvider, applicationProvider, coreServiceProvider, inboxDaoProvider, rxPreferencesProvider);
  }

  public static InboxRepository newInstance(UserDataHelper userDataHelper, Application application,
      CoreService coreService, InboxMessageDao inboxDao, RxPreferences rxPreferences) {
    // This can be called directly when the dependencies are already at hand. No provider is
    // involved and no argument is checked.
    return new InboxRepository(userDataHelper, application, coreService, inboxDao, rxPreferences);
  }
}
