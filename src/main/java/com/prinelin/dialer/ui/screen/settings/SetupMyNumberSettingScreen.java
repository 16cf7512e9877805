/*
 * Lets the user change their own cell number. The view calls savePhone, which validates and parses
 * the entry, and a confirmation popup then decides whether setMyPhoneNumber stores it, sends
 * SaveUserDetailsAction and refreshes PubNubMAPIHelper. Separately, PubNubAuthCommand results are
 * handled. A success saves the details again and leaves. A root cause of
 * CellNumberAlreadyRegisteredError shows a popup that turns voip_enabled off before leaving, and
 * any other failure just leaves. onLoad must run before dropView, because it creates the popups
 * and the helper that dropView releases.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.common.business.AppSettings;
import com.common.dacmobile.SharedData;
import com.common.entities.PhoneNumber;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.SaveUserDetailsAction;
import com.prinelin.dialer.service.command.PubNubAuthCommand;
import com.prinelin.dialer.service.util.ErrorUtil;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.CellNumberRegisteredPopupHelper;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.SetupMyNumberSettingView;
import com.prinelin.dialer.util.RxPreferences;

import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.janet.Janet;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.Locale;

import javax.inject.Inject;

@Layout(R.layout.setup_my_number_setting_view)
@WithPresenter(SetupMyNumberSettingScreen.Presenter.class)
public class SetupMyNumberSettingScreen extends Path {
    public static class Presenter extends ScreenPresenter<SetupMyNumberSettingView> {

        @Inject Janet janet;
        @Inject SharedData sharedData;
        @Inject Application application;
        @Inject RxPreferences rxPreferences;
        @Inject PhoneHelper phoneHelper;
        @Inject ActionPipe<SaveUserDetailsAction> saveUserDetailsActionActionPipe;
        @Inject PubNubMAPIHelper pubNubMAPIHelper;
        @Inject UserDataHelper userDataHelper;
        @Inject ActionPipe<PubNubAuthCommand> pubnubAuthPipe;

        /**
         * The single popup view that both popup presenters attach to in initConfirmer.
         */
        protected SimpleConfirmerPopup confirmer;

        /**
         * The parsed entry awaiting confirmation; setNumber sets it, and the popup title and
         * setMyPhoneNumber read it.
         */
        private PhoneNumber phoneNumber;
        private SimplePopupPresenter savePhoneErrorPopupPresenter;
        private SimplePopupPresenter confirmNumberPopupPresenter;
        private CellNumberRegisteredPopupHelper cellNumberRegisteredPopupHelper;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            cellNumberRegisteredPopupHelper = new CellNumberRegisteredPopupHelper(this);

            initConfirmer();
            bindPipe(pubnubAuthPipe)
                    .onSuccess(command -> {
                        saveUserDetailsActionActionPipe.send(new SaveUserDetailsAction());
                        goBack();
                    })
                    .onFail((command, throwable) -> {
                        // ErrorUtil.getRootCause unwraps the failure, so a wrapped
                        // CellNumberAlreadyRegisteredError is still recognised.
                        Throwable eCause = ErrorUtil.getRootCause(throwable);
                        if (eCause instanceof PubNubAuthCommand.CellNumberAlreadyRegisteredError) {
                            cellNumberRegisteredPopupHelper.show(o -> {
                                // Runs when the popup hands back its result, not when the popup is
                                // shown; voip is switched off, then the screen is left.
                                rxPreferences.getBoolean("voip_enabled").set(Boolean.FALSE);
                                goBack();
                            }, getString(R.string.cellnumber_registered_popup_message_cellnumber_screen));
                        } else {
                            goBack();
                        }
                    });
        }

        public void initConfirmer() {
            // Needs a non-null getView, so this is only valid once the view is attached, as it is
            // in onLoad.
            confirmer = new SimpleConfirmerPopup((View) getView());
            savePhoneErrorPopupPresenter = new SimplePopupPresenter();
            confirmNumberPopupPresenter = new SimplePopupPresenter(this::onConfirmNumberPopupResult);
            savePhoneErrorPopupPresenter.takeView(confirmer);
            confirmNumberPopupPresenter.takeView(confirmer);
        }

        private void onConfirmNumberPopupResult(Boolean positive) {
            // positive is unboxed by the if, so the popup must pass a non-null value; on cancel
            // the input is cleared instead.
            if(positive) {
                setMyPhoneNumber();
            } else {
                getView().erasePhoneInput();
            }
        }

        @Override
        public void dropView(SetupMyNumberSettingView view) {
            // clear the subscribers of the popups
            super.dropView(view);
            // These presenters and the helper are built in onLoad, so calling dropView before
            // onLoad would dereference null fields.
            confirmNumberPopupPresenter.dropView(confirmer);
            savePhoneErrorPopupPresenter.dropView(confirmer);
            cellNumberRegisteredPopupHelper.dropView();
        }

        @Override
        public boolean goBack() {
            // Every exit through goBack, including both auth pipe handlers, hides the keyboard
            // first.
            hideKeyboard();
            return super.goBack();
        }

        public void setNumber(String number) {
            phoneNumber = phoneHelper.getPhoneNumber(number);
            showConfirmPhoneNumberPopup();
        }

        private void setMyPhoneNumber() {
            // Avoid handling the same number
            if(phoneHelper.cleanNumber(userDataHelper.getMyCellNumber()).
                    contains(phoneHelper.cleanNumber(phoneNumber.PhoneNumber))) {
                goBack();
            } else {
                // This branch does not call goBack itself, so the screen stays open until another
                // path, such as the auth pipe handlers, leaves it.
                userDataHelper.setMyPhoneNumber(phoneNumber);
                saveUserDetailsActionActionPipe.send(new SaveUserDetailsAction());
                pubNubMAPIHelper.refresh();
            }
        }

        private void showConfirmPhoneNumberPopup() {
            confirmNumberPopupPresenter.show(new Confirmation.Builder((View) getView())
                    .setTitle(getString(R.string.number_confirmation_title, phoneHelper.formatNumber(phoneNumber.PhoneNumber)))
                    .setBody(R.string.number_confirmation_message)
                    .setPositive(R.string.alert_dialog_confirm)
                    .setNegative(R.string.alert_dialog_cancel)
                    .build()
           );
        }

        public final void savePhone(final String cellnumber) {
            // Invalid entries are rejected only on a US system; elsewhere any entry, valid or not,
            // goes on to parsing and confirmation.
            if (!phoneHelper.isPhoneValid(cellnumber) && AppSettings.isUSSystem(getContext())) {
                getView().setPhoneInvalid();
            } else {
                setNumber(cellnumber);
            }
        }

        public String getMyMobileNumber() {
            return phoneHelper.formatNumber(userDataHelper.getMyCellNumber());
        }

        public Locale getCurrentLocale() {
            return userDataHelper.getCurrentLocale();
        }

        public void navigateBack() {
            hideKeyboard();
            goBack();
        }
    }
}
