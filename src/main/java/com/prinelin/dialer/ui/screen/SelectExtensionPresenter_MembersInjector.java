/*
 * Fills the injected fields of any SelectExtensionPresenter subclass from eight providers. The
 * type parameter V only carries the view type through, so one injector serves presenters with any
 * compatible view. injectMembers first sets the four inherited fields through the base presenter's
 * injector and then assigns the four fields this presenter declares, asking each provider once per
 * call. The public static inject methods can set a single field without building this class.
 */
package com.prinelin.dialer.ui.screen;

import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.command.SyncUserSettingsCommand;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.ui.view.settings.SetupMyExtensionSettingView;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

/**
 * Generic in V so that MembersInjector<SelectExtensionPresenter<V>> matches the view type of each
 * concrete subclass.
 */
public final class SelectExtensionPresenter_MembersInjector<V extends SetupMyExtensionSettingView> implements MembersInjector<SelectExtensionPresenter<V>> {
  /**
   * This provider and the next three are used only for inherited fields, which are set through the
   * base injector.
   */
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<VoipHelper> voipHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  private final Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider;

  private final Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public SelectExtensionPresenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider, Provider<VoipHelper> voipHelperProvider,
      Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider,
      Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.voipHelperProvider = voipHelperProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.syncUserSettingsPipeProvider = syncUserSettingsPipeProvider;
    this.saveUserDetailsPipeProvider = saveUserDetailsPipeProvider;
  }

  /**
   * Static factory; V is inferred where it is called, so callers need no explicit type argument.
   */
  public static <V extends SetupMyExtensionSettingView> MembersInjector<SelectExtensionPresenter<V>> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<VoipHelper> voipHelperProvider, Provider<UserDataHelper> userDataHelperProvider,
      Provider<ActionPipe<SyncUserSettingsCommand>> syncUserSettingsPipeProvider,
      Provider<ActionPipe<SaveUserDetailsAction>> saveUserDetailsPipeProvider) {
    return new SelectExtensionPresenter_MembersInjector<V>(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, voipHelperProvider, userDataHelperProvider, syncUserSettingsPipeProvider, saveUserDetailsPipeProvider);
  }

  @Override
  public void injectMembers(SelectExtensionPresenter<V> instance) {
    // Inherited fields are set first; if a provider throws, every field after it stays unset.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    // Each assignment only stores a reference, and the presenter reads these fields later in
    // onLoad and in its action methods.
    injectVoipHelper(instance, voipHelperProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectSyncUserSettingsPipe(instance, syncUserSettingsPipeProvider.get());
    injectSaveUserDetailsPipe(instance, saveUserDetailsPipeProvider.get());
  }

  /**
   * Public and static, so it can be called without an instance of this injector.
   */
  public static <V extends SetupMyExtensionSettingView> void injectVoipHelper(
      SelectExtensionPresenter<V> instance, VoipHelper voipHelper) {
    instance.voipHelper = voipHelper;
  }

  public static <V extends SetupMyExtensionSettingView> void injectUserDataHelper(
      SelectExtensionPresenter<V> instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  /**
   * Sets the pipe whose successful results make the presenter refresh its list.
   */
  public static <V extends SetupMyExtensionSettingView> void injectSyncUserSettingsPipe(
      SelectExtensionPresenter<V> instance,
      ActionPipe<SyncUserSettingsCommand> syncUserSettingsPipe) {
    instance.syncUserSettingsPipe = syncUserSettingsPipe;
  }

  /**
   * Sets the pipe that extensionSelected uses to send the save action.
   */
  public static <V extends SetupMyExtensionSettingView> void injectSaveUserDetailsPipe(
      SelectExtensionPresenter<V> instance,
      ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe) {
    instance.saveUserDetailsPipe = saveUserDetailsPipe;
  }
}
