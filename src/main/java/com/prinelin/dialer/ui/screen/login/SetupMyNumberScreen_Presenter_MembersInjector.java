/*
 * Fills every @Inject field of the number-setup presenter through Dagger's MembersInjector
 * contract. Each dependency has its own Provider, stored by the constructor or the static create
 * factory. injectMembers calls get() on each Provider and assigns the result: first the four
 * fields owned by the ScreenPresenter base class, through that class's own injector helpers, then
 * the presenter's nine fields through the static inject methods here. These methods write
 * package-private fields directly, so this class must stay in the presenter's package.
 */
package com.prinelin.dialer.ui.screen.login;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.tbruyelle.rxpermissions.RxPermissions;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class SetupMyNumberScreen_Presenter_MembersInjector implements MembersInjector<SetupMyNumberScreen.Presenter> {
  /**
   * This provider and the next three feed base-class fields (activityHelper, janet, toastHelper,
   * imm), not fields declared on the presenter.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  /**
   * From here on each provider feeds exactly one field declared on the presenter itself.
   */
  private final Provider<SharedData> sharedDataProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<PhoneHelper> phoneHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  private final Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsActionActionPipeProvider;

  private final Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAccessPointsPipeProvider;

  private final Provider<UnifiedViewFlag> unifiedViewFlagProvider;

  private final Provider<ActionPipe<LoadFullUserDataCommand>> loadFullUserDataPipeProvider;

  /**
   * Only stores the providers; no dependency is resolved until injectMembers calls get().
   */
  public SetupMyNumberScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<SharedData> sharedDataProvider, Provider<Application> applicationProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsActionActionPipeProvider, Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAccessPointsPipeProvider, Provider<UnifiedViewFlag> unifiedViewFlagProvider, Provider<ActionPipe<LoadFullUserDataCommand>> loadFullUserDataPipeProvider) {  
    this.activityHelperProvider = activityHelperProvider;  
    this.janetProvider = janetProvider;  
    this.toastHelperProvider = toastHelperProvider;  
    this.immProvider = immProvider;  
    this.sharedDataProvider = sharedDataProvider;  
    this.applicationProvider = applicationProvider;  
    this.phoneHelperProvider = phoneHelperProvider;  
    this.userDataHelperProvider = userDataHelperProvider;  
    this.rxPermissionsProvider = rxPermissionsProvider;  
    this.saveUserDetailsActionActionPipeProvider = saveUserDetailsActionActionPipeProvider;  
    this.saveSyncAccessPointsPipeProvider = saveSyncAccessPointsPipeProvider;  
    this.unifiedViewFlagProvider = unifiedViewFlagProvider;  
    this.loadFullUserDataPipeProvider = loadFullUserDataPipeProvider;  
  }

  /**
   * Arguments are positional and passed straight to the constructor in the same order, so the
   * caller must keep that order.
   */
  public static MembersInjector<SetupMyNumberScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<SharedData> sharedDataProvider, Provider<Application> applicationProvider, Provider<PhoneHelper> phoneHelperProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<RxPermissions> rxPermissionsProvider, Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsActionActionPipeProvider, Provider<ActionPipe<SaveSyncAccessPoints>> saveSyncAccessPointsPipeProvider, Provider<UnifiedViewFlag> unifiedViewFlagProvider, Provider<ActionPipe<LoadFullUserDataCommand>> loadFullUserDataPipeProvider) {  
    return new SetupMyNumberScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, sharedDataProvider, applicationProvider, phoneHelperProvider, userDataHelperProvider, rxPermissionsProvider, saveUserDetailsActionActionPipeProvider, saveSyncAccessPointsPipeProvider, unifiedViewFlagProvider, loadFullUserDataPipeProvider);
  }

  /**
   * Every call asks each provider again, so an unscoped provider may hand each presenter a fresh
   * instance.
   */
  @Override
  public void injectMembers(SetupMyNumberScreen.Presenter instance) {  
    // Base-class fields are assigned first, so all inherited state is present before the subclass
    // fields are set.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // The assignments are independent of each other; the presenter reads none of them until its
    // own methods run.
    injectSharedData(instance, sharedDataProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectPhoneHelper(instance, phoneHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectRxPermissions(instance, rxPermissionsProvider.get());
    injectSaveUserDetailsActionActionPipe(instance, saveUserDetailsActionActionPipeProvider.get());
    injectSaveSyncAccessPointsPipe(instance, saveSyncAccessPointsPipeProvider.get());
    injectUnifiedViewFlag(instance, unifiedViewFlagProvider.get());
    injectLoadFullUserDataPipe(instance, loadFullUserDataPipeProvider.get());
  }

  /**
   * Static so a single field can be set without building the injector; it writes the field with no
   * null check.
   */
  public static void injectSharedData(SetupMyNumberScreen.Presenter instance, SharedData sharedData) {  
    instance.sharedData = sharedData;
  }

  public static void injectApplication(SetupMyNumberScreen.Presenter instance, Application application) {  
    instance.application = application;
  }

  public static void injectPhoneHelper(SetupMyNumberScreen.Presenter instance, PhoneHelper phoneHelper) {  
    instance.phoneHelper = phoneHelper;
  }

  public static void injectUserDataHelper(SetupMyNumberScreen.Presenter instance, UserDataHelper userDataHelper) {  
    instance.userDataHelper = userDataHelper;
  }

  public static void injectRxPermissions(SetupMyNumberScreen.Presenter instance, RxPermissions rxPermissions) {  
    instance.rxPermissions = rxPermissions;
  }

  /**
   * The presenter binds to this pipe in onLoad, so it must be set before the view loads.
   */
  public static void injectSaveUserDetailsActionActionPipe(SetupMyNumberScreen.Presenter instance, ActionPipe<SaveUserDetailsAction> saveUserDetailsActionActionPipe) {  
    instance.saveUserDetailsActionActionPipe = saveUserDetailsActionActionPipe;
  }

  public static void injectSaveSyncAccessPointsPipe(SetupMyNumberScreen.Presenter instance, ActionPipe<SaveSyncAccessPoints> saveSyncAccessPointsPipe) {  
    instance.saveSyncAccessPointsPipe = saveSyncAccessPointsPipe;
  }

  public static void injectUnifiedViewFlag(SetupMyNumberScreen.Presenter instance, UnifiedViewFlag unifiedViewFlag) {  
    instance.unifiedViewFlag = unifiedViewFlag;
  }

  /**
   * Last field set; the presenter uses it only after a successful save.
   */
  public static void injectLoadFullUserDataPipe(SetupMyNumberScreen.Presenter instance, ActionPipe<LoadFullUserDataCommand> loadFullUserDataPipe) {  
    instance.loadFullUserDataPipe = loadFullUserDataPipe;
  }
}
