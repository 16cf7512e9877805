/*
 * Backs a settings screen, laid out by settings_making_call_view, where the user picks an
 * OutgoingCallReceiver.InterceptCallType. Its presenter keeps the choice in a preference under
 * "making_call_key" that falls back to DISABLED, and redraws the view whenever that preference
 * emits. onLoad must run before the other presenter methods, since it creates the preference they
 * read and write.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.os.Bundle;

import com.common.business.AppSettings;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.receiver.OutgoingCallReceiver;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.view.settings.InterceptCallView;
import com.prinelin.dialer.util.RxPreferences;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

import timber.log.Timber;

@Layout(R.layout.settings_making_call_view)
@WithPresenter(InterceptCallScreen.Presenter.class)
public class InterceptCallScreen extends Path {

    public static class Presenter extends ScreenPresenter<InterceptCallView> {
        @Inject
        RxPreferences rxPreferences;
        @Inject
        RxPermissions rxPermissions;
        private Preference<OutgoingCallReceiver.InterceptCallType> makingCallPreference;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            makingCallPreference = rxPreferences
                    .getEnum(
                            "making_call_key",
                            OutgoingCallReceiver.InterceptCallType.class,
                            OutgoingCallReceiver.InterceptCallType.DISABLED);
            // The binding ends the subscription when the view detaches, so updateUI is not called
            // on a view that is gone; errors are only logged.
            makingCallPreference.asObservable()
                    .compose(RxLifecycle.bindView(getView()))
                    .subscribe(interceptCallType -> getView().updateUI(), throwable -> {
                        Timber.d(throwable, "INTERCEPT_CALL_KEY RxPreference Exception Error");
                    });
        }

        /**
         * Only DISABLED is written to the preference, which in turn fires updateUI through the
         * subscription; any other type clears both intercept-ignore settings with null and calls
         * updateUI itself, as no preference change occurs.
         */
        public void interceptTypeSelected(OutgoingCallReceiver.InterceptCallType interceptCallType) {
            if (interceptCallType == OutgoingCallReceiver.InterceptCallType.DISABLED) {
                makingCallPreference.set(interceptCallType);
            } else {
                AppSettings.saveInterceptIgnoreActual(getContext(), null);
                AppSettings.saveInterceptIgnoreGateway(getContext(), null);
                getView().updateUI();
            }
        }

        /**
         * Reads the stored value, or DISABLED when none has been saved; throws if onLoad has not
         * run, as the preference is still null.
         */
        public OutgoingCallReceiver.InterceptCallType getSelectedNumberType() {
            return makingCallPreference.get();
        }

    }
}
