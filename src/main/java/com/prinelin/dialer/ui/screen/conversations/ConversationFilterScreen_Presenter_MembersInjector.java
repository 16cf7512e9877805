/*
 * Fills the injectable fields of a ConversationFilterScreen.Presenter from six providers held
 * since construction. The constructor and create only store the providers. Nothing is fetched
 * until injectMembers runs. That method calls get() on each provider once, hands the first four
 * results to the shared ScreenPresenter_MembersInjector setters, and gives the repository and
 * user-data results to the two local static setters.
 */
package com.prinelin.dialer.ui.screen.conversations;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ConversationFilterScreen_Presenter_MembersInjector implements MembersInjector<ConversationFilterScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  /**
   * Keeps the provider references without calling them, so building this injector fetches no
   * dependency. A null provider is not rejected here and only shows up as a NullPointerException
   * when injectMembers calls get() on it.
   */
  public ConversationFilterScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<UserDataHelper> userDataHelperProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.userDataHelperProvider = userDataHelperProvider;
  }

  public static MembersInjector<ConversationFilterScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<UserDataHelper> userDataHelperProvider) {
    return new ConversationFilterScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, conversationsRepositoryProvider, userDataHelperProvider);
  }

  @Override
  public void injectMembers(ConversationFilterScreen.Presenter instance) {
    // The four common presenter fields go through ScreenPresenter_MembersInjector so their
    // assignment is shared with the other presenters. They are set before the screen-specific
    // fields, but no setter here reads another field, so the order matters only if a provider
    // throws and stops the remaining injection.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectConversationsRepository(instance, conversationsRepositoryProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
  }

  /**
   * Writes the field directly with no null check, so a null value is stored as given. The field
   * must be visible from this package for the assignment to compile.
   */
  public static void injectConversationsRepository(
      ConversationFilterScreen.Presenter instance,
      ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }

  public static void injectUserDataHelper(ConversationFilterScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }
}
