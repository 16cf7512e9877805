package com.prinelin.dialer.ui.screen.login;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.prinelin.dialer.R;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.view.login.ForgotUserIdView;
import com.tbruyelle.rxpermissions.RxPermissions;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Screen reached from sign-in ("Forgot your user name?"): it shows the support number to call.
 */
@Layout(R.layout.forgot_user_id_view)
@WithPresenter(ForgotUserIdScreen.Presenter.class)
public class ForgotUserIdScreen extends Path {

    /**
     * Static nested class: the screen has no arguments, so the presenter needs no screen instance.
     */
    public static class Presenter extends ScreenPresenter<ForgotUserIdView> {

        @Inject Activity activity;
        @Inject Application application;
        @Inject PhoneHelper phoneHelper;
        @Inject RxPermissions rxPermissions;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        /**
         * Calls the support number when the phone permission is granted; otherwise the phone's
         * dialer opens with the number filled in.
         */
        public void openDialer(String number) {
            // The number goes through phoneHelper.cleanNumber before it becomes the tel: URI.
            Uri tel = Uri.parse("tel:" + phoneHelper.cleanNumber(number));
            // A denial arrives as false, not as an error, and falls back to ACTION_DIAL, which
            // needs no permission. Only real errors reach Timber.
            rxPermissions
                    .request(Manifest.permission.CALL_PHONE)
                    .subscribe(granted -> activity.startActivity(
                                    new Intent(granted ? Intent.ACTION_CALL : Intent.ACTION_DIAL, tel)),
                            Timber::e);
        }
    }
}
