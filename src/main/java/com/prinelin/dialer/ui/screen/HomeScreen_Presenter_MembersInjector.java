/*
 * Fills the injectable fields of a HomeScreen.Presenter from twenty javax.inject providers, as an
 * implementation of Dagger's MembersInjector. The static create method and the constructor only
 * store the providers. Each injectMembers call then calls get() once on every provider and writes
 * the results into the presenter. The four fields the presenter inherits from its screen-presenter
 * base go through ScreenPresenter_MembersInjector's static methods. The other sixteen go through
 * the public static inject methods at the bottom, which assign the presenter's non-private fields
 * directly.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.repository.texting.TextingRepository;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.autoreply.GetCachedInstantResponseUsecase;
import com.prinelin.dialer.usecase.autoreply.GetInstantResponseStatusUsecase;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.experiencemanagement.QualtricsManager;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Holds no state besides the providers, so one injector can fill any number of presenters, and
 * each presenter receives whatever its providers hand out at that moment.
 */
public final class HomeScreen_Presenter_MembersInjector implements MembersInjector<HomeScreen.Presenter> {
  /**
   * Each provider field is set once in the constructor and never reassigned, and nothing is
   * resolved from it until injectMembers runs.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<Application> appProvider;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  private final Provider<VoipHelper> voipHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  private final Provider<UsecaseHandler> usecaseHandlerProvider;

  private final Provider<GetCachedInstantResponseUsecase> getInstantResponseUsecaseProvider;

  private final Provider<GetInstantResponseStatusUsecase> getInstantResponseStatusUsecaseProvider;

  private final Provider<ConversationsRepository> conversationsRepositoryProvider;

  private final Provider<TextingRepository> textingRepositoryProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<QualtricsManager> qualtricsManagerProvider;

  private final Provider<UnifiedViewFlag> unifiedViewFlagProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  /**
   * Stores the providers without calling get() or checking for null, so a missing binding only
   * surfaces later, when injectMembers dereferences that provider.
   */
  public HomeScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<Application> appProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<VoipHelper> voipHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<UsecaseHandler> usecaseHandlerProvider,
      Provider<GetCachedInstantResponseUsecase> getInstantResponseUsecaseProvider,
      Provider<GetInstantResponseStatusUsecase> getInstantResponseStatusUsecaseProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<TextingRepository> textingRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<QualtricsManager> qualtricsManagerProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider,
      Provider<TrackEventCase> trackEventProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.appProvider = appProvider;
    this.sharedDataProvider = sharedDataProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.usecaseHandlerProvider = usecaseHandlerProvider;
    this.getInstantResponseUsecaseProvider = getInstantResponseUsecaseProvider;
    this.getInstantResponseStatusUsecaseProvider = getInstantResponseStatusUsecaseProvider;
    this.conversationsRepositoryProvider = conversationsRepositoryProvider;
    this.textingRepositoryProvider = textingRepositoryProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.qualtricsManagerProvider = qualtricsManagerProvider;
    this.unifiedViewFlagProvider = unifiedViewFlagProvider;
    this.trackEventProvider = trackEventProvider;
  }

  /**
   * Static factory with the same parameter list as the constructor. Every parameter has a distinct
   * type, so passing two providers in the wrong order fails to compile instead of crossing
   * dependencies.
   */
  public static MembersInjector<HomeScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<Application> appProvider,
      Provider<SharedData> sharedDataProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<VoipHelper> voipHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<UsecaseHandler> usecaseHandlerProvider,
      Provider<GetCachedInstantResponseUsecase> getInstantResponseUsecaseProvider,
      Provider<GetInstantResponseStatusUsecase> getInstantResponseStatusUsecaseProvider,
      Provider<ConversationsRepository> conversationsRepositoryProvider,
      Provider<TextingRepository> textingRepositoryProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<QualtricsManager> qualtricsManagerProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider,
      Provider<TrackEventCase> trackEventProvider) {
    return new HomeScreen_Presenter_MembersInjector(
        activityHelperProvider,
        janetProvider,
        toastHelperProvider,
        immProvider,
        userDataHelperProvider,
        appProvider,
        sharedDataProvider,
        rxPreferencesProvider,
        voipHelperProvider,
        rxPermissionsProvider,
        fragmentManagerProvider,
        usecaseHandlerProvider,
        getInstantResponseUsecaseProvider,
        getInstantResponseStatusUsecaseProvider,
        conversationsRepositoryProvider,
        textingRepositoryProvider,
        inboxRepositoryProvider,
        qualtricsManagerProvider,
        unifiedViewFlagProvider,
        trackEventProvider);
  }

  /**
   * Every call resolves all twenty providers again. Whether two presenters end up sharing, for
   * example, one ConversationsRepository therefore depends only on how that provider is scoped,
   * not on anything here.
   */
  @Override
  public void injectMembers(HomeScreen.Presenter instance) {
    // The fields declared on the base presenter are written first, through the base class's own
    // injector, so those four assignments stay defined in one place for every screen presenter.
    ScreenPresenter_MembersInjector.injectActivityHelper(
        instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(
        instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(
        instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(
        instance, immProvider.get());
    // The fields declared on HomeScreen.Presenter itself follow, in the same order as the
    // constructor parameters; no assignment reads another field, so the order has no effect on the
    // result.
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectApp(instance, appProvider.get());
    injectSharedData(instance, sharedDataProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectVoipHelper(instance, voipHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectFragmentManager(instance, fragmentManagerProvider.get());
    injectUsecaseHandler(instance, usecaseHandlerProvider.get());
    // The provider for GetCachedInstantResponseUsecase fills the field named
    // getInstantResponseUsecase, while the next line fills the separate status use case field.
    injectGetInstantResponseUsecase(instance, getInstantResponseUsecaseProvider.get());
    injectGetInstantResponseStatusUsecase(instance, getInstantResponseStatusUsecaseProvider.get());
    injectConversationsRepository(instance, conversationsRepositoryProvider.get());
    injectTextingRepository(instance, textingRepositoryProvider.get());
    injectInboxRepository(instance, inboxRepositoryProvider.get());
    injectQualtricsManager(instance, qualtricsManagerProvider.get());
    injectUnifiedViewFlag(instance, unifiedViewFlagProvider.get());
    // The tracking case is written last; after this line every one of the twenty fields has been
    // assigned, null included if a provider returned null.
    injectTrackEvent(instance, trackEventProvider.get());
  }

  /**
   * Each static inject method performs one plain field assignment with no null check. Calling it
   * again overwrites the earlier value, which also allows a single dependency to be set on a
   * presenter without building the whole injector.
   */
  public static void injectUserDataHelper(HomeScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * Stores the Application instance itself, so the presenter's reference to the app comes from the
   * same provider that the rest of the graph uses.
   */
  public static void injectApp(HomeScreen.Presenter instance, Application app) {
    instance.app = app;
  }

  public static void injectSharedData(HomeScreen.Presenter instance, SharedData sharedData) {
    instance.sharedData = sharedData;
  }

  public static void injectRxPreferences(HomeScreen.Presenter instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  /**
   * The VoIP helper is assigned like the others; any setup it needs must already have happened
   * inside its provider, because nothing here calls into it.
   */
  public static void injectVoipHelper(HomeScreen.Presenter instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  public static void injectRxPermissions(HomeScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectFragmentManager(HomeScreen.Presenter instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  public static void injectUsecaseHandler(HomeScreen.Presenter instance,
      UsecaseHandler usecaseHandler) {
    instance.usecaseHandler = usecaseHandler;
  }

  /**
   * The parameter type is the cached variant, so the presenter's getInstantResponseUsecase field
   * always holds a GetCachedInstantResponseUsecase when filled through this class.
   */
  public static void injectGetInstantResponseUsecase(HomeScreen.Presenter instance,
      GetCachedInstantResponseUsecase getInstantResponseUsecase) {
    instance.getInstantResponseUsecase = getInstantResponseUsecase;
  }

  public static void injectGetInstantResponseStatusUsecase(HomeScreen.Presenter instance,
      GetInstantResponseStatusUsecase getInstantResponseStatusUsecase) {
    instance.getInstantResponseStatusUsecase = getInstantResponseStatusUsecase;
  }

  public static void injectConversationsRepository(HomeScreen.Presenter instance,
      ConversationsRepository conversationsRepository) {
    instance.conversationsRepository = conversationsRepository;
  }

  /**
   * Texting, conversations and inbox repositories are each assigned independently; nothing here
   * links them or checks that they agree with one another.
   */
  public static void injectTextingRepository(HomeScreen.Presenter instance,
      TextingRepository textingRepository) {
    instance.textingRepository = textingRepository;
  }

  public static void injectInboxRepository(HomeScreen.Presenter instance,
      InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  public static void injectQualtricsManager(HomeScreen.Presenter instance,
      QualtricsManager qualtricsManager) {
    instance.qualtricsManager = qualtricsManager;
  }

  /**
   * The flag object is stored as given, and its value is read later by the presenter, not at
   * injection time.
   */
  public static void injectUnifiedViewFlag(HomeScreen.Presenter instance,
      UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }

  /**
   * The parameter is named trackEvent to match the presenter field, while the field holding its
   * provider here is named trackEventProvider.
   */
  public static void injectTrackEvent(HomeScreen.Presenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }
}
