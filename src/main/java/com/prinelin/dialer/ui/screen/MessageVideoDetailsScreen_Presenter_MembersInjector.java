/*
 * Sets the injected fields of a video-details Presenter from providers. The fields ScreenPresenter
 * declares are set first through that class's own injector: activity helper, Janet, toast helper
 * and input method manager. The Presenter's own application, activity result presenter and
 * load-media pipe come after them. Each provider is asked for a value on every injection, and
 * create passes its arguments to the constructor unchanged.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Application;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.service.command.LoadMediaCommand;
import com.prinelin.dialer.ui.ScreenPresenter_MembersInjector;
import com.prinelin.dialer.ui.util.ActivityResultPresenter;
import com.prinelin.dialer.ui.view.ActivityHelper;
import com.prinelin.dialer.util.ToastHelper;

import dagger.MembersInjector;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;

import javax.inject.Provider;

public final class MessageVideoDetailsScreen_Presenter_MembersInjector implements MembersInjector<MessageVideoDetailsScreen.Presenter> {
  private final Provider<ActivityHelper> activityHelperProvider;

  private final Provider<Janet> janetProvider;

  private final Provider<ToastHelper> toastHelperProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ActivityResultPresenter> activityResultProvider;

  private final Provider<InputMethodManager> immProvider;

  private final Provider<ActionPipe<LoadMediaCommand>> loadMediaPipeProvider;

  /**
   * Parameters follow this order rather than the field order. The input method manager is fourth,
   * and the application, activity result presenter and load-media pipe come last, in that order.
   */
  public MessageVideoDetailsScreen_Presenter_MembersInjector(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<Application> applicationProvider, Provider<ActivityResultPresenter> activityResultProvider, Provider<ActionPipe<LoadMediaCommand>> loadMediaPipeProvider) {
    this.activityHelperProvider = activityHelperProvider;
    this.janetProvider = janetProvider;
    this.toastHelperProvider = toastHelperProvider;
    this.immProvider = immProvider;
    this.applicationProvider = applicationProvider;
    this.activityResultProvider = activityResultProvider;
    this.loadMediaPipeProvider = loadMediaPipeProvider;
  }

  public static MembersInjector<MessageVideoDetailsScreen.Presenter> create(Provider<ActivityHelper> activityHelperProvider, Provider<Janet> janetProvider, Provider<ToastHelper> toastHelperProvider, Provider<InputMethodManager> immProvider, Provider<Application> applicationProvider, Provider<ActivityResultPresenter> activityResultProvider, Provider<ActionPipe<LoadMediaCommand>> loadMediaPipeProvider) {  
      return new MessageVideoDetailsScreen_Presenter_MembersInjector(activityHelperProvider, janetProvider, toastHelperProvider, immProvider, applicationProvider, activityResultProvider, loadMediaPipeProvider);
  }

    @Override
  public void injectMembers(MessageVideoDetailsScreen.Presenter instance) {  
    // Fields inherited from ScreenPresenter are set first. Every get() runs here at injection
    // time, so the pipe the Presenter uses in onLoad must be injected before onLoad runs.
    ScreenPresenter_MembersInjector.injectActivityHelper(instance, activityHelperProvider.get());
    ScreenPresenter_MembersInjector.injectJanet(instance, janetProvider.get());
    ScreenPresenter_MembersInjector.injectToastHelper(instance, toastHelperProvider.get());
    ScreenPresenter_MembersInjector.injectImm(instance, immProvider.get());
    injectApplication(instance, applicationProvider.get());
    injectActivityResult(instance, activityResultProvider.get());
    injectLoadMediaPipe(instance, loadMediaPipeProvider.get());
  }

  /**
   * Assigns the field directly, so application on the Presenter must keep package access.
   */
  public static void injectApplication(MessageVideoDetailsScreen.Presenter instance, Application application) {
    instance.application = application;
  }

  /**
   * A direct write, which requires activityResult to be visible within this package.
   */
  public static void injectActivityResult(MessageVideoDetailsScreen.Presenter instance, ActivityResultPresenter activityResult) {
    instance.activityResult = activityResult;
  }

  /**
   * Supplies the pipe that onLoad subscribes to. If this was never called, loadMediaPipe would be
   * null when onLoad runs.
   */
  public static void injectLoadMediaPipe(MessageVideoDetailsScreen.Presenter instance, ActionPipe<LoadMediaCommand> loadMediaPipe) {
    instance.loadMediaPipe = loadMediaPipe;
  }
}
