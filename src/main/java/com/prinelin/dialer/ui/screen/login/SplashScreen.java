/*
 * Decides where the app goes at launch and routes there, optionally carrying a target screen to
 * open on top of home. The presenter's start() checks, in order, connectivity, token validity,
 * token expiry, loaded user details, onboarding progress and selected settings. At each missing
 * step it sends one action and returns. The success handlers bound in onLoad call start() again,
 * so each completed load moves the chain forward until it reaches home or sign-in. Failures lead
 * back to sign-in, except for the refresh-token rules handled separately.
 */
package com.prinelin.dialer.ui.screen.login;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.di.AppComponent;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.GetCallForwardingAction;
import com.prinelin.dialer.service.api.GetUserBannersAction;
import com.prinelin.dialer.service.api.GetUserDetailsAction;
import com.prinelin.dialer.service.api.GetUserOnboardingProgressAction;
import com.prinelin.dialer.service.api.RefreshTokenAction;
import com.prinelin.dialer.service.api.SavePushSettingsAction;
import com.prinelin.dialer.service.command.LoadFullUserDetailsCommand;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.HomeScreen;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.WebPageOnboardingActivity;
import com.prinelin.dialer.ui.view.login.SplashView;
import com.prinelin.dialer.util.ConnectivityUtil;
import com.prinelin.dialer.util.RxTimer;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;

import flow.Flow;
import flow.History;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortar.DaggerService;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

import retrofit2.HttpException;

import timber.log.Timber;

@Layout(R.layout.splash_view)
@WithPresenter(SplashScreen.Presenter.class)
public class SplashScreen extends Path {

  /**
   * May be null. When it is not a HomeScreen it is pushed on top of a freshly built HomeScreen;
   * when it is one, it becomes the only entry.
   */
  private final Path actionScreen;

  public SplashScreen(Path actionScreen) {
    this.actionScreen = actionScreen;
  }

  public class Presenter extends ScreenPresenter<SplashView> {

    /**
     * One injected instance is reused for every refresh, with force reset to false before each
     * send.
     */
    @Inject
    RefreshTokenAction refreshTokenAction;
    @Inject
    ActionPipe<RefreshTokenAction> refreshTokenPipe;
    @Inject
    ActionPipe<GetUserBannersAction> userBannersActionActionPipe;
    @Inject
    ActionPipe<GetUserDetailsAction> getOnlyUserDetailsPipe;
    @Inject
    ActionPipe<LoadFullUserDetailsCommand> loadFullUserDataPipe;
    @Inject
    ActionPipe<GetCallForwardingAction> callForwardingPipe;
    @Inject
    ActionPipe<GetUserOnboardingProgressAction> userOnboardingProgressActionPipe;
    @Inject
    ConnectivityUtil connectivityUtil;
    @Inject
    Application application;
    @Inject
    SharedData sharedData;
    @Inject
    UserDataHelper userDataHelper;
    @Inject
    UnifiedViewFlag unifiedViewFlag;
    @Inject
    Activity activity;
    private SimpleConfirmerPopup confirmer;
    /**
     * presenter for connection error popup
     */
    private SimplePopupPresenter noInternetConnection;


    public Presenter(InjectablePresenter.PresenterInjector presenterInjector) {
      super(presenterInjector);
    }

    @Override
    public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      Timber.i("SplashScreen.presenter.onLoad called");

      // Re-running start() on success assumes the completed action changed what start() checks.
      // Otherwise the same action would simply be sent again.
      bindPipeCached(loadFullUserDataPipe)
          .onSuccess(getLoadFullUserDetailsCommand -> start())
          .onFail((getLoadFullUserDetailsCommand, throwable) -> signIn());

      // Only the wrapped cause is inspected. A 400 means sign in again. Any other failure, for
      // example a 503 while a token is stored, goes home. If no token is stored, nothing happens
      // and the splash stays visible.
      bindPipeCached(refreshTokenPipe)
          .onSuccess(getRefreshTokenAction -> start())
          .onFail((getRefreshTokenAction, throwable) -> {
            // sign in again when the refresh request is rejected
            if (throwable.getCause() instanceof HttpException
                && ((HttpException) throwable.getCause()).code() == 400) {
              signIn();
            } else if (userDataHelper.getToken().hasToken()) {
              // go to home screen and let Home screen handle any errors
              startHomeScreen();
            }
          });

      bindPipeCached(callForwardingPipe)
          .onSuccess(getCallForwardingAction -> start())
          .onFail((getCallForwardingAction, throwable) -> signIn());

      // A failed onboarding-progress fetch goes back to sign-in, like the other load pipes.
      bindPipeCached(userOnboardingProgressActionPipe)
          .onSuccess(getCallForwardingAction -> start())
          .onFail((getCallForwardingAction, throwable) -> signIn());

      confirmer = new SimpleConfirmerPopup(getView());
      // On OK, start() is retried after 2000 ms and timer errors are only logged. Dismissing the
      // popup any other way schedules no retry.
      noInternetConnection = new SimplePopupPresenter(isOkBtnClicked -> {
        if (isOkBtnClicked) {
          RxTimer.delay(getView(), 2000)
              .subscribe(aLong -> start(), Timber::e);
        }
      });
      // Must happen before noInternetConnection() can show the popup.
      noInternetConnection.takeView(confirmer);

      start();
    }

    @Override
    public void dropView(SplashView view) {
      Timber.i("SplashScreen.presenter.dropView called");

      // The popup is released only when the view being dropped is the one currently attached.
      if (view != null && getView() != null && view.equals(getView())) {
        noInternetConnection.dropView(confirmer);
      }

      super.dropView(view);
    }

    /**
     * The order of checks matters. With a valid token that expires soon and no full details, the
     * token is refreshed first, and its success call to start() then reaches the details load.
     */
    private void start() {

      activityHelper.setTranslucentStatus(true);
      activityHelper.setTranslucentNavigation(true);

      if (!connectivityUtil.isConnected()) {
        noInternetConnection();
      } else if (!userDataHelper.getToken().isValid()) {
        signIn();
      } else if (userDataHelper.getToken().isExpireSoon()) {
        //refresh Token in background
        refreshTokenAction.setForce(false);
        refreshTokenPipe.send(refreshTokenAction);
      } else if (!userDataHelper.hasFullUserDetails()) {
        loadFullUserDataPipe.send(new LoadFullUserDetailsCommand());
        // Banners are sent alongside the details load, but no handler is bound to this pipe here,
        // so its result never re-runs start().
        if (!userDataHelper.hasUserBanners()) {
          userBannersActionActionPipe.send(new GetUserBannersAction());
        }
        // fetch onboarding progress if none is cached yet
      } else if (userDataHelper.isUserDetailsOnboardingNeeded()
          && SharedData.singleton().userOnboardingProgress == null) {
        userOnboardingProgressActionPipe.send(new GetUserOnboardingProgressAction());
      } else if (!userDataHelper.hasSelectedSettings()) {
        signIn();

      } else {
        startHomeScreen();
      }
    }

    /**
     * Builds the new history as [HomeScreen(tab), actionScreen], or just [HomeScreen(tab)] when
     * actionScreen is null. A null actionScreen still goes to getCorrespondingTab.
     */
    private void startHomeScreen() {

      ActionPipe<SavePushSettingsAction> savePushSettingsActionPipe = ((AppComponent)
          DaggerService.getDaggerComponent(application)).provideSavePushSettingsAction();
      savePushSettingsActionPipe
          .send(new SavePushSettingsAction(AppSettings.loadPushSettings(application.getApplicationContext())));

      activityHelper.setTranslucentStatus(false);
      activityHelper.setTranslucentNavigation(false);

      History.Builder builder = History.emptyBuilder();
      if (!(actionScreen instanceof HomeScreen)) {
        boolean isUnifiedRequired = unifiedViewFlag.isUnifiedViewEnabled();
        HomeScreen.Tab tabToLoad = HomeScreen.Tab.getCorrespondingTab(actionScreen, isUnifiedRequired);
        builder.push(new HomeScreen(tabToLoad));
      }

      if (actionScreen != null) {
        builder.push(actionScreen);
      }

      // While setup is incomplete, the built history is discarded and the user-setup flow takes
      // over.
      if (!userDataHelper.getUpdatedUserSetupStatus()) {
        userDataHelper
            .showNextUserSetupScreen(SharedData.singleton().signinSteps.getCurrentStep(), Flow.get(getView()), activityHelper.getActivity());
      } else {
        boolean isOnboardingCompleted = userDataHelper.getUserDetails().isOnboardingCompleted();
        // Web onboarding is opened only when onboarding is incomplete and the web step is both
        // needed and unfinished. Every other case replaces the history.
        if (isOnboardingCompleted) {
          Flow.get(getView()).setHistory(builder.build(), Flow.Direction.REPLACE);
        } else if (userDataHelper.isOnboardingV4needed() && !userDataHelper.isWebOnboardingComplete()) {
          activity.startActivityForResult(WebPageOnboardingActivity.getIntent(getContext()), WebPageOnboardingActivity.REQUEST_CODE);
        } else {
          Flow.get(getView()).setHistory(builder.build(), Flow.Direction.REPLACE);
        }
      }
    }

    private void noInternetConnection() {
      noInternetConnection.show(new Confirmation.Builder(getView())
          .setBody(R.string.no_internet_connection)
          .setTitle(R.string.connection)
          .setPositive(R.string.ok)
          .build());
    }

    /**
     * Replaces the whole history with a single SignInScreen, so going back cannot return to the
     * splash.
     */
    private void signIn() {
      hideKeyboard();

      History history = History.single(new SignInScreen());
      Flow.get(getView()).setHistory(history, Flow.Direction.REPLACE);
    }
  }
}
