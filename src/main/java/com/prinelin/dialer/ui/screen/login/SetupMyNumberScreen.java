/*
 * Runs the sign-in step where the user enters their own phone number, confirms it, and the account
 * is saved before the next setup screen opens. savePhone checks the number, setNumber parses it
 * into the shared phoneNumber field and opens a confirm dialog, and confirming calls
 * setMyPhoneNumber, which stores the number, picks an extension and access point, and sends the
 * sync and save actions. The result of the save action, watched since onLoad, leads either to
 * loading full user data and moving on, or to an error popup. onLoad must run before dropView,
 * because initConfirmer creates the popup presenters that dropView detaches.
 */
package com.prinelin.dialer.ui.screen.login;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.entities.APIAccessPoint;
import com.common.entities.APIExtension;
import com.common.entities.PhoneNumber;
import com.common.entities.SigninSteps;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveSyncAccessPoints;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.command.LoadFullUserDataCommand;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.login.SetupMyNumberView;
import com.prinelin.dialer.util.RxTimer;
import com.prinelin.dialer.util.featuremanagement.UnifiedViewFlag;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.addition.flow.util.BackSupport;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

@Layout(R.layout.setup_my_number_view)
@WithPresenter(SetupMyNumberScreen.Presenter.class)
public class SetupMyNumberScreen extends Path {

    public static class Presenter extends ScreenPresenter<SetupMyNumberView> implements BackSupport.HandlesBack {

        @Inject
        ActionPipe<LoadFullUserDataCommand> loadFullUserDataPipe;

        /**
         * One confirmer view serves both popup presenters; it is built against the current view in
         * initConfirmer.
         */
        protected SimpleConfirmerPopup confirmer;

        private SimplePopupPresenter savePhoneErrorPopupPresenter;
        private SimplePopupPresenter setupAccessPointErrorPopupPresenter;

        /**
         * Null until setNumber runs; read later by the confirm dialog title and by
         * setMyPhoneNumber, so both depend on setNumber having run first.
         */
        private PhoneNumber phoneNumber;

        @Inject
        ActionPipe<SaveUserDetailsAction> saveUserDetailsActionActionPipe;

        @Inject
        ActionPipe<SaveSyncAccessPoints> saveSyncAccessPointsPipe;

        @Inject
        SharedData sharedData;

        @Inject
        Application application;

        @Inject
        PhoneHelper phoneHelper;

        @Inject
        UserDataHelper userDataHelper;

        @Inject
        RxPermissions rxPermissions;

        @Inject
        UnifiedViewFlag unifiedViewFlag;

        public Presenter(InjectablePresenter.PresenterInjector presenterInjector) {
            super(presenterInjector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            activityHelper.setTranslucentNavigation(false);
            activityHelper.setTranslucentStatus(false);
            activityHelper.setMainBackground(R.drawable.radial_bg);

            // Only the save-details action decides what happens next: success starts the home
            // flow, failure shows the phone error popup.
            bindPipeCached(saveUserDetailsActionActionPipe)
                    .onSuccess(action -> startHomeScreen())
                    .onFail((action, throwable) -> {
                        onSetupPhoneFailed();
                    });

            // Must follow the pipe binding and precede any failure, since onSetupPhoneFailed and
            // dropView both use the popup presenters created here.
            initConfirmer();
        }

        private void onSetupPhoneFailed() {
            // Clears the flag that savePhone set to true, so a failed save leaves the number
            // marked as not shown.
            userDataHelper.setPhoneNumberShown(false);
            savePhoneErrorPopupPresenter.show(new Confirmation.Builder(getView())
                    .setBody(R.string.error_phone)
                    .setPositive(R.string.dialog_positive_button)
                    .build());
        }

        public void initConfirmer() {
            confirmer = new SimpleConfirmerPopup(getView());

            savePhoneErrorPopupPresenter = new SimplePopupPresenter();
            setupAccessPointErrorPopupPresenter = new SimplePopupPresenter();

            savePhoneErrorPopupPresenter.takeView(confirmer);
            setupAccessPointErrorPopupPresenter.takeView(confirmer);
        }

        private void startHomeScreen() {
            // take(1) makes only the first flag value send one load command; later flag changes do
            // not reload.
            unifiedViewFlag.observeIsUnifiedViewEnabled().take(1).subscribe(isUnifiedViewFlagEnabled -> {
                Timber.d("unifiedViewFlag: %s", isUnifiedViewFlagEnabled);
                loadFullUserDataPipe.send(new LoadFullUserDataCommand(isUnifiedViewFlagEnabled));
            });

            // Runs at once, without waiting for the flag emission above, so navigation does not
            // depend on the load command being sent.
            userDataHelper.showNextUserSetupScreen(SigninSteps.SETUP_STEPS.SETUP_PHONE_NUMBER, Flow.get(getView()), activityHelper.getActivity());
        }

        @Override
        public void dropView(SetupMyNumberView view) {
            super.dropView(view);

            // The keyboard is hidden before the popup presenters let go of the shared confirmer.
            hideKeyboard();
            setupAccessPointErrorPopupPresenter.dropView(confirmer);
            savePhoneErrorPopupPresenter.dropView(confirmer);
        }

        public void setNumber(String number) {
            // Only parses and asks for confirmation; nothing is stored until the user presses
            // confirm.
            phoneNumber = phoneHelper.getPhoneNumber(number);

            showConfirmPhoneNumberPopup();
        }

        private void setMyPhoneNumber() {
            userDataHelper.setMyPhoneNumber(phoneNumber);

            // Both lists must be non-empty, since the first entry of each is taken; an empty list
            // makes get(0) throw IndexOutOfBoundsException.
            final List<APIExtension> validExtensions = userDataHelper.getValidExtensions();
            final List<APIAccessPoint> accessPoints = userDataHelper.getAccessPoints();

            userDataHelper.setExtension(validExtensions.get(0));
            userDataHelper.setSelectedAccessPoint(accessPoints.get(0));

            // Sync is sent before save, but only the save result is observed here.
            saveSyncAccessPointsPipe.send(new SaveSyncAccessPoints());
            saveUserDetailsActionActionPipe.send(new SaveUserDetailsAction());
        }

        @Override
        public boolean onBackPressed() {
            // Leaves the setup step and logs out before replacing the screen with sign-in;
            // returning true marks the back press as handled.
            userDataHelper.goBackFromPhoneNumber();
            userDataHelper.logout();
            Flow.get(getView()).set(new SignInScreen());
            return true;
        }

        private void showConfirmPhoneNumberPopup() {
            // Confirm continues to setMyPhoneNumber; cancel erases the input so the user can type
            // the number again.
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.number_confirmation_title, phoneHelper.formatNumber(phoneNumber.PhoneNumber)))
                    .setMessage(R.string.number_confirmation_message)
                    .setPositiveButton(R.string.alert_dialog_confirm, (di, i) -> setMyPhoneNumber())
                    .setNegativeButton(R.string.alert_dialog_cancel, (di, i) -> getView().erasePhoneInput())
                    .create()
                    .show();
        }

        public void savePhone(String number) {
            // Only US systems reject numbers that fail validation
            if (phoneHelper.isPhoneValid(number) || !AppSettings.isUSSystem(getContext())) {
                setNumber(number);
            } else {
                getView().setPhoneInvalid();
            }
            // Set in both branches, even when the number was rejected.
            userDataHelper.setPhoneNumberShown(true);
        }

        public Observable<String> observePhoneNumber() {
            // requestEach emits once per permission, so subscribers may get two values; the grant
            // result is ignored and each emission reads the stored number again.
            return rxPermissions
                    .requestEach("android.permission.READ_PHONE_STATE", "android.permission.READ_PHONE_NUMBERS")
                    .compose(RxLifecycle.bindView(getView()))
                    .map(permission -> {
                        String phoneNumber = sharedData.getPhoneNumber(getContext());
                        TextUtils.isEmpty("");
                        // A number whose country code does not match the system gives an empty
                        // string rather than the raw number.
                        if (phoneHelper.matchSystemCountryCode(phoneNumber)) {
                            return phoneHelper.formatNumber(phoneNumber);
                        }
                        return "";
                    }).compose(RxLifecycle.bindView(getView()));
        }

        public Locale getCurrentLocale() {
            return userDataHelper.getCurrentLocale();
        }

        public void delayShowKeypad() {
            // The 100 ms delay is bound to the view, so the keyboard is not shown if the view is
            // dropped first.
            RxTimer.delay(100L, TimeUnit.MILLISECONDS)
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(result -> showKeyboard(getView().getInputField()));
        }
    }
}
