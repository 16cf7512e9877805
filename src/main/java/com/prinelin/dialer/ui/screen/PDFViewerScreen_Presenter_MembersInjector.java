/*
 * Fills the injected fields of a PDF viewer presenter from five providers. The four inherited
 * fields are set through the base presenter's injector, and then the context field is assigned
 * directly. Each provider's get() is called once per injectMembers call, so whether instances are
 * shared depends on the providers themselves.
 */
package com.prinelin.dialer.ui.screen;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class PDFViewerScreen_Presenter_MembersInjector implements MembersInjector<PDFViewerScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<Context> contextProvider;

  /**
   * Only stores the providers; no dependency is created until injectMembers runs.
   */
  public PDFViewerScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider,
      Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider,
      Provider<InputMethodManager> immProvider, Provider<Context> contextProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<PDFViewerScreen.Presenter> create(
      Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider,
      Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider,
      Provider<Context> contextProvider) {
    return new PDFViewerScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, contextProvider);
  }

  @Override
  public void injectMembers(PDFViewerScreen.Presenter instance) {
    // Inherited fields are set before context; if a provider throws, the fields after it stay
    // unset.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(PDFViewerScreen.Presenter instance, Context context) {
    // Assigns the package-private field directly, which only works because this class is in the
    // same package.
    instance.context = context;
  }
}
