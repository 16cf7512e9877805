/*
 * Shows a one-time onboarding step for calls: it displays the formatted outgoing number and, when
 * the user confirms, records that the step was seen, runs the caller's action and leaves the
 * screen.
 */
package com.prinelin.dialer.ui.screen;

import android.os.Bundle;
import android.view.View;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.OnboardingCallView;
import com.prinelin.dialer.util.RxPreferences;

import flow.Flow;
import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

import rx.functions.Action0;

@Layout(R.layout.onboarding_call_view)
@WithPresenter(OnboardingCallScreen.Presenter.class)
public class OnboardingCallScreen extends Path {
    /**
     * Both values come from whoever opens the screen. successAction runs only when OK is pressed.
     */
    private String outGoingGHNumber;
    private Action0 successAction;

    public OnboardingCallScreen(String outGoingGHNumber, Action0 successAction) {
        this.outGoingGHNumber = outGoingGHNumber;
        this.successAction = successAction;
    }

    public class Presenter extends ScreenPresenter<OnboardingCallView> {

        @Inject
        RxPreferences rxPreferences;

        @Inject
        PhoneHelper phoneHelper;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // Turns off translucent status and navigation bars each time this screen loads.
            activityHelper.setTranslucentStatus(false);
            activityHelper.setTranslucentNavigation(false);
        }

        /**
         * The preference is set before the action runs, and the screen is popped last. The action
         * therefore already sees the flag as true while this screen is still current.
         */
        public void okButtonClick() {
            rxPreferences.getBoolean("onboarding_call_key").set(true);
            successAction.call();
            Flow.get((View) getView()).goBack();
        }

        /**
         * The stored number is formatted on each call, not once at construction.
         */
        public String getNumber() {
            return phoneHelper.formatNumber(outGoingGHNumber);
        }
    }
}
