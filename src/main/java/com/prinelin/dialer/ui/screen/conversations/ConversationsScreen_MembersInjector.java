/*
 * Fills fifteen injectable fields of a ConversationsScreen from providers held since construction.
 * The injector supplies calling and phone helpers, contact and conversation repositories, event
 * tracking, and three Janet action pipes for saving, deleting and listing blocked numbers. create
 * and the constructor only store the providers. injectMembers then calls get() on each provider
 * once and passes the results to setters. The four common fields go through
 * ScreenPresenter_MembersInjector and the other eleven through the static setters below.
 */
package com.prinelin.dialer.ui.screen.conversations;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.domain.tracking.TrackEventCase;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ConversationsScreen_MembersInjector implements MembersInjector<ConversationsScreen> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  /**
   * The three pipe providers are each typed by their action class. This means a pipe can only send
   * its own action type, and the block, unblock and list operations cannot be crossed at compile
   * time.
   */
  private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider;

  private final Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider;

  private final Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  /**
   * Every parameter has a distinct generic type, so a swapped argument fails to compile instead of
   * injecting the wrong object. Providers are only stored here, and a null one fails later, at
   * get() in injectMembers.
   */
  public ConversationsScreen_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<Application> applicationProvider, Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider,
      Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<TrackEventCase> trackEventProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.applicationProvider = applicationProvider;
    this.makeCallHelperProvider = makeCallHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.saveBlockNumberActionPipeProvider = saveBlockNumberActionPipeProvider;
    this.unblockNumberActionPipeProvider = unblockNumberActionPipeProvider;
    this.getBlockedNumbersListActionPipeProvider = getBlockedNumbersListActionPipeProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.trackEventProvider = trackEventProvider;
  }

  /**
   * Forwards its fifteen arguments to the constructor in the same order, with no checks or
   * caching, so each call yields a new injector.
   */
  public static MembersInjector<ConversationsScreen> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<PhoneHelper> phoneHelperProvider, Provider<Application> applicationProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider,
      Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new ConversationsScreen_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, phoneHelperProvider, applicationProvider, makeCallHelperProvider, userDataHelperProvider, contactHelperProvider, saveBlockNumberActionPipeProvider, unblockNumberActionPipeProvider, getBlockedNumbersListActionPipeProvider, conversationsRepositoryProvider, contactRepositoryProvider, trackEventProvider);
  }

  @Override
  public void injectMembers(ConversationsScreen instance) {
    // Common presenter fields come first through the shared injector, followed by the eleven
    // screen-specific ones. Each provider's get() runs once per call, in this order. If one
    // throws, injection stops and every field after it keeps its previous value.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectMakeCallHelper(instance, makeCallHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectContactHelper(instance, contactHelperProvider.get());
    // The field names differ from the action names for two of these pipes. The unblock pipe
    // carries DeleteBlockNumberAction, and the blocked-numbers list pipe carries
    // GetBlockNumberListAction.
    injectSaveBlockNumberActionPipe(instance, saveBlockNumberActionPipeProvider.get());
    injectUnblockNumberActionPipe(instance, unblockNumberActionPipeProvider.get());
    injectGetBlockedNumbersListActionPipe(instance, getBlockedNumbersListActionPipeProvider.get());
    injectConversationsRepository(instance, conversationsRepositoryProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
  }

  /**
   * Each static setter assigns one field directly with no null check. A caller can therefore
   * inject a single dependency without building the full injector. The field must be at least
   * package-private, because ConversationsScreen sits in this same package.
   */
  public static void injectPhoneHelper(ConversationsScreen instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectApplication(ConversationsScreen instance, Application application) {
    instance.application = application;
  }

  public static void injectMakeCallHelper(ConversationsScreen instance,
      MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  public static void injectUserDataHelper(ConversationsScreen instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectContactHelper(ConversationsScreen instance,
      ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectSaveBlockNumberActionPipe(ConversationsScreen instance,
      ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe) {
    instance.saveBlockNumberActionPipe = saveBlockNumberActionPipe;
  }

  public static void injectUnblockNumberActionPipe(ConversationsScreen instance,
      ActionPipe<DeleteBlockNumberAction> unblockNumberActionPipe) {
    instance.unblockNumberActionPipe = unblockNumberActionPipe;
  }

  public static void injectGetBlockedNumbersListActionPipe(ConversationsScreen instance,
      ActionPipe<GetBlockNumberListAction> getBlockedNumbersListActionPipe) {
    instance.getBlockedNumbersListActionPipe = getBlockedNumbersListActionPipe;
  }

  public static void injectConversationsRepository(ConversationsScreen instance,
      ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }

  public static void injectContactRepository(ConversationsScreen instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * TrackEventCase is the only dependency here imported from com.prinelin.domain rather than
   * com.prinelin.dialer or a library.
   */
  public static void injectTrackEvent(ConversationsScreen instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
