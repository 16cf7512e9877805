/*
 * Drives a screen that offers to turn on Wi-Fi calling. onLoad builds two popup helpers, writes
 * preferences and caches the voip_enabled preference. enableWiFiCalling and dropView use those
 * objects, so onLoad must run first. Accepting sets the preference and runs a PubNubAuthCommand
 * through its pipe, and the outcome decides whether a popup appears before leaving. Declining only
 * logs an event and goes back.
 */
package com.prinelin.dialer.ui.screen;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.command.PubNubAuthCommand;
import com.prinelin.dialer.service.util.ErrorUtil;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.util.CellNumberRegisteredPopupHelper;
import com.prinelin.dialer.ui.util.CellularPopupHelper;
import com.prinelin.dialer.ui.view.EnableWiFiCallingView;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.tbruyelle.rxpermissions.RxPermissions;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import javax.inject.Inject;

@Layout(R.layout.enable_wifi_calling_view)
@WithPresenter(EnableWiFiCallingScreen.Presenter.class)
public class EnableWiFiCallingScreen extends Path {

    /**
     * A non-static inner class, so each presenter is created for, and holds, an enclosing
     * EnableWiFiCallingScreen instance.
     */
    public class Presenter extends ScreenPresenter<EnableWiFiCallingView> {

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }
        
        @Inject
        PubNubMAPIHelper pubnubHelper;
        
        @Inject
        Activity activity;
        
        @Inject
        RxPermissions rxPermissions;
        
        @Inject
        ActionPipe<PubNubAuthCommand> pubnubAuthPipe;

        @Inject
        TrackEventCase trackEvent;
        
        @Inject
        RxPreferences rxPreferences;
        
        @Inject
        UserDataHelper userDataHelper;

        private CellularPopupHelper cellularPopupHelper;
        private CellNumberRegisteredPopupHelper cellNumberRegisteredPopupHelper;
        private Preference<Boolean> voipPref;
        /**
         * Guards the already-registered popup. It is set true at each enableWiFiCalling call and
         * cleared when that popup shows. If attempts A and B both start and both fail with that
         * error, A shows the popup and B goes straight back.
         */
        private boolean showCellNumberRegistered;

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);

            cellularPopupHelper = new CellularPopupHelper(this);
            cellNumberRegisteredPopupHelper = new CellNumberRegisteredPopupHelper(this);

            // Loading the screen alone marks the tutorial as shown for this user and the
            // disclaimer flag as set, before the user picks either option.
            rxPreferences.getVoipTutorialShown(userDataHelper.getUserUniqueId()).set(true);
            rxPreferences.getBoolean("LEGAL_DISCLAIMER").set(true);
            
            // Cached for the result handlers, which read it again instead of assuming the value
            // set in enableWiFiCalling.
            voipPref = rxPreferences.getBoolean("voip_enabled");

            activityHelper.setTranslucentStatus(false);
            activityHelper.setTranslucentNavigation(false);
        }

        public void enableWiFiCalling() {
            showCellNumberRegistered = true;
            // Set before the command runs, so the preference is already true while authentication
            // is pending and stays true after any failure other than the already-registered case.
            voipPref.set(true);
            trackEvent.invoke(EventType.ENABLE_WIFI_CALLING_ON_LAUNCH);
            bind(pubnubAuthPipe
                    .createObservableResult(new PubNubAuthCommand()))
                .subscribe(action -> {
                    // Reads the preference at the moment of success. If it was turned off
                    // meanwhile, for example by the already-registered popup's callback, the
                    // cellular popup is skipped.
                    if(voipPref.get()) {
                        cellularPopupHelper.show(unused -> goBack());
                    } else {
                        goBack();
                    }
                }, throwable -> {
                	// Tests the root cause returned by ErrorUtil rather than the throwable itself,
                	// and only while the flag is still set.
                	if(ErrorUtil.getRootCause(throwable) instanceof PubNubAuthCommand.CellNumberAlreadyRegisteredError && showCellNumberRegistered) {
                        showCellNumberRegistered = false;
                        cellNumberRegisteredPopupHelper.show(unused -> {
                            // Inside the popup callback, the presenter leaves the screen first and
                            // only then turns the preference off, so it stays true until the user
                            // dismisses the popup.
                            goBack();
                            voipPref.set(false);
                        });
                	} else {
	                    goBack();
                	}
                });
        }

        public void later() {
            trackEvent.invoke(EventType.DISABLE_WIFI_CALLING_ON_LAUNCH);
            // Casts getView() to View to obtain the Flow, so the view must be an Android View.
            Flow.get((View) getView()).goBack();
        }

        @Override
        public void dropView(EnableWiFiCallingView view) {
            // Relies on the helpers created in onLoad, and releases both popups before the base
            // class drops the view.
            cellularPopupHelper.dropView();
            cellNumberRegisteredPopupHelper.dropView();
            super.dropView(view);
        }
    }
}
