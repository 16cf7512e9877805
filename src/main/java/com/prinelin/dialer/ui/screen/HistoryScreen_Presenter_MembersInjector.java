/*
 * Fills the dependency fields of a HistoryScreen.Presenter from a fixed set of javax.inject
 * Providers, as Dagger's MembersInjector contract asks. The constructor and the static create
 * factory only store twenty-four providers. Later, each injectMembers call asks every provider for
 * a value with get() and passes it to a static setter that writes one presenter field. The first
 * four values go through ScreenPresenter_MembersInjector's setters. The other twenty use this
 * class's own setters, which can also be called one at a time.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.DeleteBlockNumberAction;
import com.prinelin.dialer.service.api.GetBlockNumberListAction;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.GetCallHistoryCommand;
import com.prinelin.dialer.service.command.GetContactsCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class HistoryScreen_Presenter_MembersInjector implements MembersInjector<HistoryScreen.Presenter> {
  /**
   * Each dependency is kept as a Provider, not a value, so nothing is resolved until injectMembers
   * runs. Every injection calls get() again, and whether that returns a new or a shared object
   * depends on how the provider is bound.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  /**
   * Holds the Janet provider; its value is passed on through
   * ScreenPresenter_MembersInjector.injectJanet rather than a setter in this class.
   */
  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  /**
   * Supplies the Android InputMethodManager, which also goes through
   * ScreenPresenter_MembersInjector (injectImm).
   */
  private final Provider<InputMethodManager> immProvider;

  /**
   * Provides the Application object; injectContext stores it in the presenter's field named
   * context.
   */
  private final Provider<Application> contextProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<RxPreferences> rxPreferencesProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  /**
   * The type here is ApiCallHelper, while the field and setter are named callApiHelper; the names
   * are not the same word order as the type.
   */
  private final Provider<ApiCallHelper> callApiHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  /**
   * Supplies the ActionPipe for GetCallHistoryCommand; injectRefreshHistoryPipe stores the pipe
   * itself in refreshHistoryPipe, not a command.
   */
  private final Provider<ActionPipe<GetCallHistoryCommand>> refreshHistoryPipeProvider;

  private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider;

  /**
   * Carries a pipe typed for DeleteBlockNumberAction, which injectUnblockNumberActionPipe writes
   * into the presenter's unblockNumberActionPipe field.
   */
  private final Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider;

  private final Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider;

  private final Provider<HistoryCallCache> historyCallCacheProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Supplies the ActionPipe for GetBlockNumberListAction, stored in
   * getBlockedNumbersListActionPipe.
   */
  private final Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider;

  private final Provider<TrackEventCase> trackEventProvider;

  private final Provider<TrackEventDataCase> trackEventDataProvider;

  private final Provider<UnifiedViewFlag> unifiedViewFlagProvider;

  /**
   * Provides a CNameLoader; the setter and field spell it cnamLoader.
   */
  private final Provider<CNameLoader> cnamLoaderProvider;

  /**
   * Only assigns the twenty-four providers, with no null checks and no get() calls. A null
   * provider therefore fails only when injectMembers reaches it.
   */
  public HistoryScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider, Provider<Application> contextProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<MakeCallHelper> makeCallHelperProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ApiCallHelper> callApiHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<ActionPipe<GetCallHistoryCommand>> refreshHistoryPipeProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider,
      Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider,
      Provider<HistoryCallCache> historyCallCacheProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider,
      Provider<CNameLoader> cnamLoaderProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.contextProvider = contextProvider;
    this.activityResultProvider = activityResultProvider;
    this.makeCallHelperProvider = makeCallHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.rxPreferencesProvider = rxPreferencesProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.callApiHelperProvider = callApiHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.refreshHistoryPipeProvider = refreshHistoryPipeProvider;
    this.saveBlockNumberActionPipeProvider = saveBlockNumberActionPipeProvider;
    this.unblockNumberActionPipeProvider = unblockNumberActionPipeProvider;
    this.getContactsPipeProvider = getContactsPipeProvider;
    this.historyCallCacheProvider = historyCallCacheProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
    this.getBlockedNumbersListActionPipeProvider = getBlockedNumbersListActionPipeProvider;
    this.trackEventProvider = trackEventProvider;
    this.trackEventDataProvider = trackEventDataProvider;
    this.unifiedViewFlagProvider = unifiedViewFlagProvider;
    this.cnamLoaderProvider = cnamLoaderProvider;
  }

  /**
   * Static factory that forwards every provider to the constructor unchanged and in the same
   * positional order. It returns the injector as the MembersInjector interface type, so callers
   * only depend on injectMembers.
   */
  public static MembersInjector<HistoryScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<Application> contextProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<MakeCallHelper> makeCallHelperProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<RxPreferences> rxPreferencesProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ApiCallHelper> callApiHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<ActionPipe<GetCallHistoryCommand>> refreshHistoryPipeProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<ActionPipe<DeleteBlockNumberAction>> unblockNumberActionPipeProvider,
      Provider<ActionPipe<GetContactsCommand>> getContactsPipeProvider,
      Provider<HistoryCallCache> historyCallCacheProvider,
      Provider<ContactRepository> contactRepositoryProvider,
      Provider<ActionPipe<GetBlockNumberListAction>> getBlockedNumbersListActionPipeProvider,
      Provider<TrackEventCase> trackEventProvider,
      Provider<TrackEventDataCase> trackEventDataProvider,
      Provider<UnifiedViewFlag> unifiedViewFlagProvider,
      Provider<CNameLoader> cnamLoaderProvider) {
    return new HistoryScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, contextProvider, activityResultProvider, makeCallHelperProvider, phoneHelperProvider, rxPreferencesProvider, userDataHelperProvider, callApiHelperProvider, rxPermissionsProvider, contactHelperProvider, refreshHistoryPipeProvider, saveBlockNumberActionPipeProvider, unblockNumberActionPipeProvider, getContactsPipeProvider, historyCallCacheProvider, contactRepositoryProvider, getBlockedNumbersListActionPipeProvider, trackEventProvider, trackEventDataProvider, unifiedViewFlagProvider, cnamLoaderProvider);
  }

  /**
   * Writes all twenty-four fields in the fixed order below, calling get() once per provider per
   * call. If a get() or setter throws, the fields written before it keep their new values and the
   * ones after it are not touched.
   */
  @Override
  public void injectMembers(HistoryScreen.Presenter instance) {
    // The first four dependencies are set through ScreenPresenter_MembersInjector's static
    // methods, so those fields are filled by that injector's setters, not by code in this class.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here on, each value goes through one of this class's own static setters, one field per
    // line, in the same order as the fields are declared.
    injectContext(instance, contextProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectMakeCallHelper(instance, makeCallHelperProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectRxPreferences(instance, rxPreferencesProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectCallApiHelper(instance, callApiHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectContactHelper(instance, contactHelperProvider.get());
    injectRefreshHistoryPipe(instance, refreshHistoryPipeProvider.get());
    injectSaveBlockNumberActionPipe(instance, saveBlockNumberActionPipeProvider.get());
    injectUnblockNumberActionPipe(instance, unblockNumberActionPipeProvider.get());
    injectGetContactsPipe(instance, getContactsPipeProvider.get());
    injectHistoryCallCache(instance, historyCallCacheProvider.get());
    injectContactRepository(instance, contactRepositoryProvider.get());
    injectGetBlockedNumbersListActionPipe(instance, getBlockedNumbersListActionPipeProvider.get());
    injectTrackEvent(instance, trackEventProvider.get());
    injectTrackEventData(instance, trackEventDataProvider.get());
    injectUnifiedViewFlag(instance, unifiedViewFlagProvider.get());
    injectCnamLoader(instance, cnamLoaderProvider.get());
  }

  /**
   * Static so other code can set just this field without building the whole injector. The direct
   * assignment needs the field to be visible from this package, and because instance is
   * dereferenced, a null instance throws NullPointerException here.
   */
  public static void injectContext(HistoryScreen.Presenter instance, Application context) {
    instance.context = context;
  }

  /**
   * Stores the ActivityResultPresenter in the presenter's activityResult field, a plain reference
   * assignment with no checks.
   */
  public static void injectActivityResult(HistoryScreen.Presenter instance,
      ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  /**
   * Assigns makeCallHelper directly, so a null value from the provider is stored as is.
   */
  public static void injectMakeCallHelper(HistoryScreen.Presenter instance,
      MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  /**
   * Copies the PhoneHelper reference into the presenter's phoneHelper field.
   */
  public static void injectPhoneHelper(HistoryScreen.Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  /**
   * Sets the presenter's rxPreferences field to the given RxPreferences.
   */
  public static void injectRxPreferences(HistoryScreen.Presenter instance,
      RxPreferences rxPreferences) {
    instance.rxPreferences = rxPreferences;
  }

  /**
   * Writes the UserDataHelper into userDataHelper, replacing any earlier value.
   */
  public static void injectUserDataHelper(HistoryScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * Stores an ApiCallHelper under the presenter's callApiHelper field.
   */
  public static void injectCallApiHelper(HistoryScreen.Presenter instance,
      ApiCallHelper callApiHelper) {
    instance.callApiHelper = callApiHelper;
  }

  /**
   * Hands the RxPermissions value to the presenter's rxPermissions field.
   */
  public static void injectRxPermissions(HistoryScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * Sets contactHelper on the presenter, with no validation of the value.
   */
  public static void injectContactHelper(HistoryScreen.Presenter instance,
      ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  /**
   * Stores the GetCallHistoryCommand pipe in refreshHistoryPipe. A later call overwrites the
   * field, so injecting twice leaves the presenter holding the second pipe.
   */
  public static void injectRefreshHistoryPipe(HistoryScreen.Presenter instance,
      ActionPipe<GetCallHistoryCommand> refreshHistoryPipe) {
    instance.refreshHistoryPipe = refreshHistoryPipe;
  }

  /**
   * Writes the SaveBlockNumberAction pipe into saveBlockNumberActionPipe.
   */
  public static void injectSaveBlockNumberActionPipe(HistoryScreen.Presenter instance,
      ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe) {
    instance.saveBlockNumberActionPipe = saveBlockNumberActionPipe;
  }

  /**
   * Despite the unblock name, the parameter type is ActionPipe<DeleteBlockNumberAction>, so only
   * that action type can be passed here.
   */
  public static void injectUnblockNumberActionPipe(HistoryScreen.Presenter instance,
      ActionPipe<DeleteBlockNumberAction> unblockNumberActionPipe) {
    instance.unblockNumberActionPipe = unblockNumberActionPipe;
  }

  /**
   * Sets getContactsPipe to the ActionPipe for GetContactsCommand.
   */
  public static void injectGetContactsPipe(HistoryScreen.Presenter instance,
      ActionPipe<GetContactsCommand> getContactsPipe) {
    instance.getContactsPipe = getContactsPipe;
  }

  /**
   * Puts the HistoryCallCache into the presenter's historyCallCache field.
   */
  public static void injectHistoryCallCache(HistoryScreen.Presenter instance,
      HistoryCallCache historyCallCache) {
    instance.historyCallCache = historyCallCache;
  }

  /**
   * Assigns the ContactRepository to contactRepository.
   */
  public static void injectContactRepository(HistoryScreen.Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }

  /**
   * Stores the GetBlockNumberListAction pipe in getBlockedNumbersListActionPipe.
   */
  public static void injectGetBlockedNumbersListActionPipe(HistoryScreen.Presenter instance,
      ActionPipe<GetBlockNumberListAction> getBlockedNumbersListActionPipe) {
    instance.getBlockedNumbersListActionPipe = getBlockedNumbersListActionPipe;
  }

  /**
   * Sets trackEvent to the given TrackEventCase.
   */
  public static void injectTrackEvent(HistoryScreen.Presenter instance, TrackEventCase trackEvent) {
    instance.trackEvent = trackEvent;
  }

  /**
   * Stores the TrackEventDataCase in trackEventData, separate from the TrackEventCase set just
   * above.
   */
  public static void injectTrackEventData(HistoryScreen.Presenter instance,
      TrackEventDataCase trackEventData) {
    instance.trackEventData = trackEventData;
  }

  /**
   * Writes the UnifiedViewFlag into unifiedViewFlag.
   */
  public static void injectUnifiedViewFlag(HistoryScreen.Presenter instance,
      UnifiedViewFlag unifiedViewFlag) {
    instance.unifiedViewFlag = unifiedViewFlag;
  }

  /**
   * Last setter called by injectMembers, so by the time it runs every earlier field has already
   * been written.
   */
  public static void injectCnamLoader(HistoryScreen.Presenter instance, CNameLoader cnamLoader) {
    instance.cnamLoader = cnamLoader;
  }
}
