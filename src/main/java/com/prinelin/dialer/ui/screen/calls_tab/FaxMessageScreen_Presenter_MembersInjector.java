/*
 * Supplies every dependency of FaxMessageScreen.Presenter. It keeps one javax.inject Provider per
 * injected field, and injectMembers calls each provider's get and assigns the result. The first
 * four values go through ScreenPresenter_MembersInjector for the base presenter, and then the
 * static inject methods of this class set the Presenter's own fields. The static create factory
 * and the constructor take the providers in the same order, so callers must keep that order. Each
 * static method can also be called alone to set one field.
 */
package com.prinelin.dialer.ui.screen.calls_tab;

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
import com.prinelin.dialer.ui.screen.calls_tab.FaxMessageScreen.Presenter;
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

public final class FaxMessageScreen_Presenter_MembersInjector implements MembersInjector<Presenter> {
  /**
   * This provider and the next three are used only for the base-class injection in injectMembers.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<Application> appProvider;

  /**
   * A second ToastHelper provider: toastHelperProvider feeds the base-class injector and this one
   * feeds the Presenter's own toastHelper field, so the two fields get separate get results.
   */
  private final Provider<ToastHelper> toastHelperProvider2;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<CNameLoader> userNameLoaderProvider;

  private final Provider<ApiCallHelper> callApiHelperProvider;

  private final Provider<ContactHelper> contactHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<MakeCallHelper> makeCallHelperProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  /**
   * Each ActionPipe provider is typed by its command, so each pipe field receives the pipe for its
   * own command type.
   */
  private final Provider<ActionPipe<LoadMediaCommand>> downloadMessagePipeProvider;

  private final Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider;

  private final Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider;

  private final Provider<InboxRepository> inboxRepositoryProvider;

  private final Provider<CoreService> coreServiceProvider;

  private final Provider<ContactRepository> contactRepositoryProvider;

  /**
   * Stores the twenty providers unchanged; no provider is called until injectMembers runs, so
   * dependencies are resolved at injection time.
   */
  public FaxMessageScreen_Presenter_MembersInjector(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<Application> appProvider, Provider<ToastHelper> toastHelperProvider2,
      Provider<UserDataHelper> userDataHelperProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<CNameLoader> userNameLoaderProvider, Provider<ApiCallHelper> callApiHelperProvider,
      Provider<ContactHelper> contactHelperProvider, Provider<RxPermissions> rxPermissionsProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<ActionPipe<LoadMediaCommand>> downloadMessagePipeProvider,
      Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<InboxRepository> inboxRepositoryProvider, Provider<CoreService> coreServiceProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.appProvider = appProvider;
    this.toastHelperProvider2 = toastHelperProvider2;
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
   * Static factory with the constructor's parameter order. Arguments are passed on by position, so
   * swapping two providers of the same type, such as the two ToastHelper ones, would still compile
   * but inject the wrong instance.
   */
  public static MembersInjector<Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<Application> appProvider, Provider<ToastHelper> toastHelperProvider2,
      Provider<UserDataHelper> userDataHelperProvider, Provider<PhoneHelper> phoneHelperProvider,
      Provider<CNameLoader> userNameLoaderProvider, Provider<ApiCallHelper> callApiHelperProvider,
      Provider<ContactHelper> contactHelperProvider, Provider<RxPermissions> rxPermissionsProvider,
      Provider<MakeCallHelper> makeCallHelperProvider,
      Provider<ActivityResultPresenter> activityResultProvider,
      Provider<ActionPipe<LoadMediaCommand>> downloadMessagePipeProvider,
      Provider<ActionPipe<GetEditContactUriCommand>> editContactUriPipeProvider,
      Provider<ActionPipe<SaveBlockNumberAction>> saveBlockNumberActionPipeProvider,
      Provider<InboxRepository> inboxRepositoryProvider, Provider<CoreService> coreServiceProvider,
      Provider<ContactRepository> contactRepositoryProvider) {
    return new FaxMessageScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, appProvider, toastHelperProvider2, userDataHelperProvider, phoneHelperProvider, userNameLoaderProvider, callApiHelperProvider, contactHelperProvider, rxPermissionsProvider, makeCallHelperProvider, activityResultProvider, downloadMessagePipeProvider, editContactUriPipeProvider, saveBlockNumberActionPipeProvider, inboxRepositoryProvider, coreServiceProvider, contactRepositoryProvider);
  }

  @Override
  public void injectMembers(Presenter instance) {
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // From here on, this class's static methods write the Presenter's fields directly.
    FaxMessageScreen_Presenter_MembersInjector.injectApp(instance, appProvider.get());
    // This injectToastHelper belongs to this class and sets Presenter.toastHelper; the call above
    // belongs to ScreenPresenter_MembersInjector.
    FaxMessageScreen_Presenter_MembersInjector.injectToastHelper(instance, toastHelperProvider2.get());
    FaxMessageScreen_Presenter_MembersInjector.injectUserDataHelper(instance, userDataHelperProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectPhoneHelper(instance, phoneHelperProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectUserNameLoader(instance, userNameLoaderProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectCallApiHelper(instance, callApiHelperProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectContactHelper(instance, contactHelperProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectRxPermissions(instance, rxPermissionsProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectMakeCallHelper(instance, makeCallHelperProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectActivityResult(instance, activityResultProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectDownloadMessagePipe(instance, downloadMessagePipeProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectEditContactUriPipe(instance, editContactUriPipeProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectSaveBlockNumberActionPipe(instance, saveBlockNumberActionPipeProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectInboxRepository(instance, inboxRepositoryProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectCoreService(instance, coreServiceProvider.get());
    FaxMessageScreen_Presenter_MembersInjector.injectContactRepository(instance, contactRepositoryProvider.get());
  }

  /**
   * Each static inject method assigns exactly one field and performs no null check.
   */
  public static void injectApp(Presenter instance, Application app) {
    instance.app = app;
  }

  /**
   * Sets the Presenter's own toastHelper, which the block, share and folder-error toasts in
   * Presenter use.
   */
  public static void injectToastHelper(Presenter instance, ToastHelper toastHelper) {
    instance.toastHelper = toastHelper;
  }

  /**
   * addToContacts reads it to choose between the GH and local contact paths.
   */
  public static void injectUserDataHelper(Presenter instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * Formats, cleans and converts numbers to E.164 for display, blocking, calls and contact
   * lookups.
   */
  public static void injectPhoneHelper(Presenter instance, PhoneHelper phoneHelper) {
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserNameLoader(Presenter instance, CNameLoader userNameLoader) {
    instance.userNameLoader = userNameLoader;
  }

  /**
   * Resolves the inbound number used by observeContactName.
   */
  public static void injectCallApiHelper(Presenter instance, ApiCallHelper callApiHelper) {
    instance.callApiHelper = callApiHelper;
  }

  /**
   * Builds the contact-edit intent and the caller-name stream.
   */
  public static void injectContactHelper(Presenter instance, ContactHelper contactHelper) {
    instance.contactHelper = contactHelper;
  }

  /**
   * Used for the storage request before the download and for the contact permissions in
   * addToContacts.
   */
  public static void injectRxPermissions(Presenter instance, RxPermissions rxPermissions) {
    instance.rxPermissions = rxPermissions;
  }

  /**
   * The Presenter attaches itself to this helper in onLoad and detaches in dropView.
   */
  public static void injectMakeCallHelper(Presenter instance, MakeCallHelper makeCallHelper) {
    instance.makeCallHelper = makeCallHelper;
  }

  /**
   * Delivers the EDIT_CONTACT result that refreshes the contact name.
   */
  public static void injectActivityResult(Presenter instance, ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  /**
   * onLoad binds this pipe for the PDF download, and a view detach cancels its latest command.
   */
  public static void injectDownloadMessagePipe(Presenter instance,
      ActionPipe<LoadMediaCommand> downloadMessagePipe) {
    instance.downloadMessagePipe = downloadMessagePipe;
  }

  /**
   * A success on this pipe starts the contact edit activity.
   */
  public static void injectEditContactUriPipe(Presenter instance,
      ActionPipe<GetEditContactUriCommand> editContactUriPipe) {
    instance.editContactUriPipe = editContactUriPipe;
  }

  /**
   * requestBlockNumber sends on this pipe, and its success shows the block toast.
   */
  public static void injectSaveBlockNumberActionPipe(Presenter instance,
      ActionPipe<SaveBlockNumberAction> saveBlockNumberActionPipe) {
    instance.saveBlockNumberActionPipe = saveBlockNumberActionPipe;
  }

  /**
   * Supplies the message URL that download sends.
   */
  public static void injectInboxRepository(Presenter instance, InboxRepository inboxRepository) {
    instance.inboxRepository = inboxRepository;
  }

  /**
   * Performs the folder move in updateMessage.
   */
  public static void injectCoreService(Presenter instance, CoreService coreService) {
    instance.coreService = coreService;
  }

  /**
   * Provides the contact LiveData observed while the presenter is in scope, and the GH and local
   * lookups in addToContacts.
   */
  public static void injectContactRepository(Presenter instance,
      ContactRepository contactRepository) {
    instance.contactRepository = contactRepository;
  }
}
