/*
 * Lets the user view and change the stored outgoing phone number. The presenter gives the view the
 * user's access points and the saved number, formatted for display. Saving cleans the number,
 * stores it in AppSettings, refreshes the VoIP settings, sends a SaveUserDetailsAction and
 * navigates back. The progress bar is tied to that action through the pipe bound in onLoad.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;

import com.common.business.AppSettings;
import com.common.entities.APIAccessPoint;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.settings.SetupDefaultPhoneNumberView;

import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.List;

import javax.inject.Inject;

import rx.functions.Action1;

@Layout(R.layout.settings_setup_phone_number_view)
@WithPresenter(SetupDefaultPhoneNumberScreen.Presenter.class)
public class SetupDefaultPhoneNumberScreen extends Path {
    public static class Presenter extends ScreenPresenter<SetupDefaultPhoneNumberView> {
        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Inject
        ActionPipe<SaveUserDetailsAction> saveUserDetailsPipe;
        @Inject
        PhoneHelper phoneHelper;
        @Inject
        UserDataHelper userDataHelper;
        @Inject
        VoipHelper voipHelper;

        @Override
        public void onLoad(final Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            // Shows the horizontal progress bar when a SaveUserDetailsAction starts and hides it
            // when it finishes; the cast fixes the lambda's type as
            // Action1<SaveUserDetailsAction>.
            bindPipe(saveUserDetailsPipe)
                    .onStart((Action1<SaveUserDetailsAction>) action -> this.showHorizontalProgress())
                    .onFinish(this::hideProgress);
        }

        public List<APIAccessPoint> getAccessPoints() {
            return userDataHelper.getAccessPoints();
        }

        /**
         * Reads the stored number from AppSettings with the presenter's context and returns it
         * already formatted for display.
         */
        public String getOutGoingNumber() {
            return phoneHelper.formatNumber(AppSettings.loadOutGoingNumber(getContext()));
        }

        public String formatNumber(String number) {
            return phoneHelper.formatNumber(number);
        }

        /**
         * Cleaning happens before storage, so AppSettings holds the cleaned form while the view
         * shows formatted text. The number is saved first so that the VoIP update and the
         * SaveUserDetailsAction both run after it is stored. goBack is called straight after send,
         * without waiting for the action to finish.
         */
        public void saveOutGoingNumber(String number) {
            number = phoneHelper.cleanNumber(number);
            AppSettings.saveOutGoingNumber(getContext(), number);
            voipHelper.updateVoipSettings();


            saveUserDetailsPipe.send(new SaveUserDetailsAction());

            goBack();
        }
    }
}
