/*
 * Fills the dependency fields of a FaxMessageScreen.Presenter instance under Dagger's
 * MembersInjector contract. The constructor or the static create factory takes nineteen Providers
 * and only stores them, so nothing is resolved until injectMembers runs. injectMembers calls get()
 * on every Provider once and writes each result into the presenter. The four fields handled by
 * ScreenPresenter_MembersInjector go through that class, and the other fifteen go through the
 * static inject methods below. Each static method is a plain field assignment and can also be
 * called on its own.
 */
package com.prinelin.dialer.ui.screen.callsTab;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.CoreService;
import com.prinelin.dialer.repository.contacts.ContactRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.CNameLoader;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveBlockNumberAction;
import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.service.command.cursor.GetEditContactUriCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.util.ApiCallHelper;
import com.prinelin.dialer.ui.util.ContactHelper;
import com.prinelin.dialer.ui.util.MakeCallHelper;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Each Provider parameter has a distinct type, counting the generic arguments of the three
 * ActionPipe providers. Passing two of them in swapped positions to the constructor or to create
 * therefore fails to compile rather than injecting the wrong object.
 */
public final class FaxMessageScreen_Presenter_MembersInjector
    implements MembersInjector<FaxMessageScreen.Presenter> {
  /**
   * This Provider and the next three, for Janet, ToastHelper and InputMethodManager, feed fields
   * set through ScreenPresenter_MembersInjector rather than through methods of this class.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<Application> appProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<CNameLoader> userNameLoaderProvider;

  private final Provider<ApiCallHelper> callApiHelperProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  /**
   * The three pipe Providers are told apart only by the command type each ActionPipe carries, so
   * that generic argument alone decides which pipe lands in which presenter field.
   */
  private final Provider<ActionPipe<LoadMediaCommand>> downloadMessagePipeProvider;

  private final Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider;

  private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<CoreService> coreServiceProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Stores the Providers without calling get() and without null checks. A null Provider only shows
   * up as a NullPointerException when injectMembers reaches it.
   */
  public FaxMessageScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<Application> appProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<CNameLoader> userNameLoaderProvider,
      Provider<ApiCallHelper> callApiHelperProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<ActionPipe<LoadMediaCommand>> downloadMessagePipeProvider,
      Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<CoreService> coreServiceProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.appProvider = appProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.phoneHelperProvider = phoneHelperProvider;
    this.userNameLoaderProvider = userNameLoaderProvider;
    this.callApiHelperProvider = callApiHelperProvider;
    this.contactHelperProvider = contactHelperProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
    this.makeCallHelperProvider = makeCallHelperProvider;
    this.activityResultProvider = activityResultProvider;
    this.downloadMessagePipeProvider = downloadMessagePipeProvider;
    this.editContactUriPipeProvider = editContactUriPipeProvider;
    this.saveBlockNumberActionPipeProvider = saveBlockNumberActionPipeProvider;
    this.inboxRepositoryProvider = inboxRepositoryProvider;
    this.coreServiceProvider = coreServiceProvider;
    this.contactRepositoryProvider = contactRepositoryProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and adds no checks or caching.
   * It returns a new injector on every call.
   */
  public static MembersInjector<FaxMessageScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider,
      Provider<Application> appProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<PhoneHelper> phoneHelperProvider,
      Provider<CNameLoader> userNameLoaderProvider,
      Provider<ApiCallHelper> callApiHelperProvider,
      Provider<ContactHelper> contactHelperProvider,
      Provider<RxPermissions> rxPermissionsProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<ActionPipe<LoadMediaCommand>> downloadMessagePipeProvider,
      Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<InboxRepository> inboxRepositoryProvider,
      Provider<CoreService> coreServiceProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new FaxMessageScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, appProvider, userDataHelperProvider, phoneHelperProvider, userNameLoaderProvider, callApiHelperProvider, contactHelperProvider, rxPermissionsProvider, makeCallHelperProvider, activityResultProvider, downloadMessagePipeProvider, editContactUriPipeProvider, saveBlockNumberActionPipeProvider, inboxRepositoryProvider, coreServiceProvider, contactRepositoryProvider);
  }

  @Override
  public void injectMembers(FaxMessageScreen.Presenter instance) {
    // Sets the fields handled by the shared presenter injector first, then the presenter's own
    // fields. Each line calls get() once per injection, so whether two presenters share one
    // instance, for example one InboxRepository, depends on how that Provider is bound, not on
    // this class.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // A null returned by any Provider is assigned as is, because none of these steps rejects it.
    injectApp(instance, appProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectUserNameLoader(instance, userNameLoaderProvider.get());
    injectCallApiHelper(instance, callApiHelperProvider.get());
    injectContactHelper(instance, contactHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectMakeCallHelper(instance, makeCallHelperProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectDownloadMessagePipe(instance, downloadMessagePipeProvider.get());
    injectEditContactUriPipe(instance, editContactUriPipeProvider.get());
    injectSaveBlockNumberActionPipe(instance, saveBlockNumberActionPipeProvider.get());
    injectInboxRepository(instance, inboxRepositoryProvider.get());
    injectCoreService(instance, coreServiceProvider.get());
    // After this last assignment the presenter holds all nineteen dependencies. injectMembers
    // returns nothing and changes no other presenter state.
    injectContactRepository(instance, contactRepositoryProvider.get());
  }

  /**
   * Each static inject method assigns one presenter field directly, so that field must stay
   * non-private and reachable from this class. Making it private or renaming it breaks compilation
   * here.
   */
  public static void injectApp(FaxMessageScreen.Presenter instance, Application app) {
    instance.app = app;
  }

  public static void injectUserDataHelper(FaxMessageScreen.Presenter instance,
      UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static void injectPhoneHelper(FaxMessageScreen.Presenter instance,
      PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserNameLoader(FaxMessageScreen.Presenter instance,
      CNameLoader userNameLoader) {
    instance.userNameLoader = userNameLoader;
  }

  public static void injectCallApiHelper(FaxMessageScreen.Presenter instance,
      ApiCallHelper callApiHelper) {
    instance.callApiHelper = callApiHelper;
  }

  public static void injectContactHelper(FaxMessageScreen.Presenter instance,
      ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  public static void injectRxPermissions(FaxMessageScreen.Presenter instance,
      RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  public static void injectMakeCallHelper(FaxMessageScreen.Presenter instance,
      MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  public static void injectActivityResult(FaxMessageScreen.Presenter instance,
      ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  /**
   * Like every setter here, this overwrites any value already in the field, so calling it after
   * injectMembers replaces the injected pipe.
   */
  public static void injectDownloadMessagePipe(FaxMessageScreen.Presenter instance,
      ActionPipe<LoadMediaCommand> downloadMessagePipe) {
    instance.downloadMessagePipe = downloadMessagePipe;
  }

  public static void injectEditContactUriPipe(FaxMessageScreen.Presenter instance,
      ActionPipe<GetEditContactUriCommand> editContactUriPipe) {
    instance.editContactUriPipe = editContactUriPipe;
  }

  public static void injectSaveBlockNumberActionPipe(FaxMessageScreen.Presenter instance,
      ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe) {
    instance.saveBlockNumberActionPipe = saveBlockNumberActionPipe;
  }

  public static void injectInboxRepository(FaxMessageScreen.Presenter instance,
      InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  public static void injectCoreService(FaxMessageScreen.Presenter instance,
      CoreService coreService) {
    instance.coreService = coreService;
  }

  public static void injectContactRepository(FaxMessageScreen.Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
