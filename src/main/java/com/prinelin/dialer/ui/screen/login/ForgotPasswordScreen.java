package com.prinelin.dialer.ui.screen.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.prinelin.dialer.R;
import com.prinelin.dialer.service.command.RestorePasswordCommand;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.login.ForgotPasswordView;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

/**
 * Screen reached from sign-in ("Forgot your password?"): the user confirms the user id and the
 * server sends the password reset instructions to that account's email address.
 */
@Layout(R.layout.forgot_password_view)
@WithPresenter(ForgotPasswordScreen.Presenter.class)
public class ForgotPasswordScreen extends Path {

    /**
     * The user id typed on the sign-in screen, used to prefill the field; may be empty.
     */
    private final String userId;

    public ForgotPasswordScreen(String userId) {
        this.userId = userId;
    }

    /**
     * Not static: the presenter reads its own screen's userId, so it only exists alongside a
     * ForgotPasswordScreen.
     */
    public class Presenter extends ScreenPresenter<ForgotPasswordView> {

        @Inject ActionPipe<RestorePasswordCommand> restorePasswordPipe;
        @Inject InputMethodManager imm;

        private SimpleConfirmerPopup confirmer;
        private SimplePopupPresenter passwordRestoredPopup;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        /**
         * The confirmer and popup are rebuilt on every load. dropView expects this method to have
         * run first, because both fields are only set here.
         */
        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            // A rejected user id and a failed request both mark the field as wrong.
            bindPipe(restorePasswordPipe)
                    .onStart(action -> showCircleProgress())
                    .onSuccess(action -> {
                        hideCircleProgress();
                        showPasswordRestored();
                    })
                    .onFail((action, throwable) -> {
                        hideCircleProgress();
                        getView().showErrorView();
                    });

            // Closing the confirmation returns to the sign-in screen.
            confirmer = new SimpleConfirmerPopup(getView());
            // The callback ignores the confirmed flag, so any way of closing the popup pops one
            // screen.
            passwordRestoredPopup = new SimplePopupPresenter(confirmed -> Flow.get(getView()).goBack());
            passwordRestoredPopup.takeView(confirmer);
        }

        /**
         * The popup lets go of its view before the base presenter drops the screen's view.
         */
        @Override
        public void dropView(ForgotPasswordView view) {
            passwordRestoredPopup.dropView(confirmer);
            super.dropView(view);
        }

        /**
         * Returns the id handed to the screen, for prefilling; it can be empty.
         */
        public String getUserEmail() {
            return userId;
        }

        /**
         * Sends the reset request for the entered user id; an empty field only shows the error.
         */
        public void restorePassword() {
            // Trimmed first, so a field holding only spaces counts as empty. The trimmed text is
            // what gets sent.
            String userEmail = getView().getEnteredUserEmail().trim();
            if (TextUtils.isEmpty(userEmail)) {
                getView().showErrorView();
                return;
            }
            // The keyboard is hidden only when a request actually goes out; on empty input it
            // stays up together with the error.
            imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
            restorePasswordPipe.send(new RestorePasswordCommand(userEmail));
        }

        /**
         * The popup offers only a positive button.
         */
        private void showPasswordRestored() {
            passwordRestoredPopup.show(new Confirmation.Builder(getView())
                    .setTitle(R.string.forgot_password_sent_title)
                    .setBody(R.string.forgot_password_sent_body)
                    .setPositive(R.string.ok)
                    .build());
        }
    }
}
