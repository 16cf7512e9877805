/*
 * Keeps a setup screen's back-arrow choice in the Path and gives its view a presenter that
 * restyles the window on load, moves on to the next sign-in step, and goes back through Flow. The
 * inner Presenter is not static, so it reads showBackArrow from the screen instance it belongs to,
 * and the view asks getBackArrowVisibility for that value. Moving on passes the current step from
 * sharedData.signinSteps, the view's Flow and the activity to
 * UserDataHelper.showNextUserSetupScreen.
 */
package com.prinelin.dialer.ui.screen.login;

import android.app.Application;
import android.os.Bundle;

import com.common.dacmobile.SharedData;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.login.SetupCallExperienceView;
import com.tbruyelle.rxpermissions.RxPermissions;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

/**
 * Setup step for admins who need the web onboarding: "Create your call experience" opens the web
 * onboarding (WebPageOnboardingActivity), whose result BaseActivity turns into the next step.
 */
@Layout(R.layout.setup_call_experience_view)
@WithPresenter(SetupCallExperienceScreen.Presenter.class)
public class SetupCallExperienceScreen extends Path {

    /**
     * Fixed for each screen instance and set by the code that builds this Path.
     */
    private final boolean showBackArrow;

    public SetupCallExperienceScreen(boolean showBackArrow) {
        this.showBackArrow = showBackArrow;
    }

    /**
     * An inner, non-static class, so each presenter is tied to the screen instance whose
     * showBackArrow it returns.
     */
    public class Presenter extends ScreenPresenter<SetupCallExperienceView> {

        @Inject SharedData sharedData;
        @Inject Application application;
        @Inject PhoneHelper phoneHelper;
        @Inject UserDataHelper userDataHelper;
        @Inject RxPermissions rxPermissions;
        @Inject ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // Turns off the translucent status and navigation bars and sets the radial background
            // on every load, so this screen does not keep whatever window styling an earlier
            // screen left.
            activityHelper.setTranslucentNavigation(false);
            activityHelper.setTranslucentStatus(false);
            activityHelper.setMainBackground(R.drawable.radial_bg);
        }

        public boolean getBackArrowVisibility() {
            return showBackArrow;
        }

        /**
         * The current setup step is the call-experience welcome, so the next step starts the web
         * onboarding for a result.
         */
        public void startOnboardingWebView() {
            // getView() must be attached here, because Flow.get finds the Flow through the view;
            // calling this after the view is dropped fails.
            userDataHelper.showNextUserSetupScreen(sharedData.signinSteps.getCurrentStep(),
                    Flow.get(getView()), activityHelper.getActivity());
        }

        public void onBackPressed() {
            // Pops this screen off the Flow history; like startOnboardingWebView, it needs the
            // view attached.
            Flow.get(getView()).goBack();
        }
    }
}
