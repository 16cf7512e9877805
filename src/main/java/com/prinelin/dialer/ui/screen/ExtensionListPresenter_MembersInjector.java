/*
 * Sets the injected fields of any ExtensionListPresenter, whatever its view type V, from seven
 * stored Providers. ExtensionListPresenter is abstract, so the instance passed to injectMembers is
 * always a concrete subclass, yet this class fills only the fields declared on
 * ExtensionListPresenter and ScreenPresenter. Each injectMembers call asks every Provider once for
 * a value. The four ScreenPresenter fields go through ScreenPresenter_MembersInjector, and then
 * application, userDataHelper and sharedData are written by this class's static setters.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.ui.view.login.SetupExtensionView;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class ExtensionListPresenter_MembersInjector<V extends SetupExtensionView> implements MembersInjector<ExtensionListPresenter<V>> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<SharedData> sharedDataProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<UserDataHelper> userDataHelperProvider;

  /**
   * Parameters come in injection order, not in the alphabetical order of the fields above.
   */
  public ExtensionListPresenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
                                                Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<Application> applicationProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<SharedData> sharedDataProvider
  ) {  
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.applicationProvider = applicationProvider;
    this.userDataHelperProvider = userDataHelperProvider;
    this.sharedDataProvider = sharedDataProvider;
  }

  /**
   * Generic factory, so the caller's V is inferred from the target type; the arguments pass to the
   * constructor unchanged and in the same order.
   */
  public static <V extends SetupExtensionView>MembersInjector<ExtensionListPresenter<V>> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<Application> applicationProvider, Provider<UserDataHelper> userDataHelperProvider, Provider<SharedData> sharedDataProvider) {  
      return new ExtensionListPresenter_MembersInjector<V>(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, applicationProvider, userDataHelperProvider, sharedDataProvider);
  }

  @Override
  public void injectMembers(ExtensionListPresenter<V> instance) {
    // Inherited fields are set first, so application, userDataHelper and sharedData are written on
    // a presenter whose base helpers already exist.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectUserDataHelper(instance, userDataHelperProvider.get());
    injectSharedData(instance, sharedDataProvider.get());
  }

  /**
   * These static setters assign a field directly, so the fields they write must stay non-private
   * and visible from this package; each can be called alone to set a single field.
   */
  public static <V extends SetupExtensionView> void injectApplication(ExtensionListPresenter<V> instance,
      Application application) {
    instance.application = application;
  }

  public static <V extends SetupExtensionView> void injectUserDataHelper(
      ExtensionListPresenter<V> instance, UserDataHelper userDataHelper) {
    instance.userDataHelper = userDataHelper;
  }

  public static <V extends SetupExtensionView> void injectSharedData(ExtensionListPresenter<V> instance,
      SharedData sharedData) {
    instance.sharedData = sharedData;
  }
}
