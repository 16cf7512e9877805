/*
 * Sets the injected fields of an image-details Presenter from providers. The fields
 * ScreenPresenter declares (activity helper, Janet, toast helper, input method manager) are set
 * first through that class's own injector, and the two fields declared on the Presenter come after
 * them. Each provider is asked for a value on every injection. create is a plain factory that
 * passes its arguments to the constructor in the same order.
 */
package com.prinelin.dialer.ui.screen;

import android.content.ContentResolver;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.Janet;

import javax.inject.Provider;

public final class MessageImageDetailsScreen_Presenter_MembersInjector implements MembersInjector<MessageImageDetailsScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<ContentResolver> contentResolverProvider;

  private final Provider<InputMethodManager> immProvider;

  /**
   * Parameters follow this order, not the field order. The input method manager comes fourth, and
   * the content resolver comes before the activity result presenter, so callers must match this
   * signature.
   */
  public MessageImageDetailsScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<ContentResolver> contentResolverProvider, Provider<ActivityResultPresenter> activityResultProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.activityResultProvider = activityResultProvider;
  }

  public static MembersInjector<MessageImageDetailsScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<ContentResolver> contentResolverProvider, Provider<ActivityResultPresenter> activityResultProvider) {  
      return new MessageImageDetailsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, contentResolverProvider, activityResultProvider);
  }

    @Override
  public void injectMembers(MessageImageDetailsScreen.Presenter instance) {  
    // Fields inherited from ScreenPresenter are set before the Presenter's own fields. Each get()
    // runs at injection time, not when the injector is built.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectContentResolver(instance, contentResolverProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
  }

  /**
   * Assigns the field directly, so the Presenter must declare contentResolver with package access.
   * Making it private would break this assignment.
   */
  public static void injectContentResolver(MessageImageDetailsScreen.Presenter instance, ContentResolver contentResolver) {
    instance.contentResolver = contentResolver;
  }

  /**
   * Also a direct write, so activityResult on the Presenter must stay visible within this package.
   */
  public static void injectActivityResult(MessageImageDetailsScreen.Presenter instance, ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }
}
