/*
 * Defines a Flow Path for the call settings screen whose Presenter backs CallSettingsView. The
 * Presenter reads and writes preferences and AppSettings values, exposes Rx streams for
 * do-not-disturb, call announcing and caller ID that end when the view goes away, and moves to
 * sub-screens through Flow. onLoad builds the popups and binds the PubNub auth pipe and the
 * save-destination pipe, and dropView releases them. The voipEnabled preference and the
 * showCellNumberRegistered flag are shared between setVoipEnabled and the auth pipe's callbacks.
 * Destination saves started by toggleDoNotDisturb show progress while running and refresh the view
 * when finished, through response.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import com.common.business.AppSettings;
import com.common.entities.APICallForwardingDestination;
import com.common.entities.APICallHandlingType;
import com.common.entities.APICallerIDPassThruType;
import com.common.entities.APIExtension;
import com.common.entities.RubyReceptionistUsageData;
import com.f2prateek.rx.preferences.Preference;
import com.prinelin.dialer.R;
import com.prinelin.dialer.service.CallForwardingHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.api.CreatePSTNCallCommand;
import com.prinelin.dialer.service.api.SaveCallDestinationAction;
import com.prinelin.dialer.service.command.PubNubAuthCommand;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.util.ErrorUtil;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.WebPageScreen;
import com.prinelin.dialer.ui.util.CellNumberRegisteredPopupHelper;
import com.prinelin.dialer.ui.util.CellularPopupHelper;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.GreetingHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.CallSettingsView;
import com.prinelin.dialer.util.RxPreferences;
import com.prinelin.dialer.util.featuremanagement.Feature;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.trello.rxlifecycle.RxLifecycle;

import flow.Flow;
import flow.path.Path;

import io.techery.janet.ActionPipe;
import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

import timber.log.Timber;

/**
 * The annotations bind this Path to its layout resource and its presenter class.
 */
@Layout(R.layout.call_settings_view)
@WithPresenter(CallSettingsScreen.Presenter.class)
public class CallSettingsScreen extends Path {

    /**
     * Injected fields are filled before onLoad; the non-injected fields below are created in
     * onLoad, so the getters that use them must not run earlier.
     */
    public static class Presenter extends ScreenPresenter<CallSettingsView> {

        @Inject
        Application app;
        @Inject
        CallForwardingHelper callForwardingHelper;
        @Inject
        ActionPipe<SaveCallDestinationAction> saveCallDestinationPipe;
        @Inject
        UserDataHelper userDataHelper;
        @Inject
        GreetingHelper greetingHelper;
        @Inject
        TrackEventCase trackEvent;
        @Inject
        TrackEventDataCase trackEventData;
        @Inject
        RxPermissions rxPermissions;
        @Inject
        RxPreferences rxPreferences;
        @Inject
        VoipHelper voipHelper;
        @Inject
        ActionPipe<PubNubAuthCommand> pubnubAuthPipe;
        @Inject
        FeatureFlag featureFlag;

        /**
         * Preference handles are created in onLoad; reading them before that throws a
         * NullPointerException.
         */
        private Preference<CreatePSTNCallCommand.AccessNumberType> accessNumberPreference;
        private Preference<Boolean> voipEnabled;
        private CellularPopupHelper cellularPopupHelper;
        private CellNumberRegisteredPopupHelper cellNumberRegisteredPopupHelper;
        private SimpleConfirmerPopup confirmer;

        /**
         * One-shot flag: setVoipEnabled sets it, and the auth failure handler clears it when it
         * shows the cell-number popup.
         */
        private boolean showCellNumberRegistered;


        private SimplePopupPresenter inboundCallDialog;

        public Presenter(InjectablePresenter.PresenterInjector injector) {
            super(injector);
        }

        @Override
        public void onLoad(Bundle savedInstanceState) {
            super.onLoad(savedInstanceState);
            // The popup host is built from the view, so the view must be an android View by the
            // time onLoad runs.
            confirmer = new SimpleConfirmerPopup((View) getView());

            // When nothing has been stored under this key, AccessNumberType.Default is returned.
            accessNumberPreference = rxPreferences.getEnum("callout_number_type_key", CreatePSTNCallCommand.AccessNumberType.class, CreatePSTNCallCommand.AccessNumberType.Default);
            voipEnabled = rxPreferences.getBoolean("voip_enabled");
            cellularPopupHelper = new CellularPopupHelper(this);
            cellNumberRegisteredPopupHelper = new CellNumberRegisteredPopupHelper(this);
            // On successful auth, the cellular popup is shown only while the VoIP preference is
            // on; its callback does nothing.
            bindPipe(pubnubAuthPipe).onSuccess(command -> {
                boolean enabled = voipEnabled.get();
                if (enabled) {
                    cellularPopupHelper.show(vo -> {
                    });
                }
            }).onFail(((command, throwable) -> {
                // The failure is unwrapped to its root cause first, so a
                // CellNumberAlreadyRegisteredError still matches when other exceptions wrap it.
                if (ErrorUtil.getRootCause(throwable) instanceof PubNubAuthCommand.CellNumberAlreadyRegisteredError) {
                    // The flag is cleared before showing the popup, so repeated failures show it
                    // at most once until setVoipEnabled runs again.
                    if (showCellNumberRegistered) {
                        showCellNumberRegistered = false;
                        // When the user confirms, VoIP is switched off in preferences and the view
                        // redraws from the new value.
                        cellNumberRegisteredPopupHelper.show(vo -> {
                            voipEnabled.set(false);
                            CallSettingsView callSettingsView = getView();
                            callSettingsView.updateUI();
                        });
                    }
                }
            }));

            // Shows progress when a save starts; on finish, response hides progress and redraws
            // the view.
            bindPipesCached(saveCallDestinationPipe)
                    .onStart(vo -> {
                        showHorizontalProgress();
                    })
                    .onFinish(this::response);

            userDataHelper.fetchRubyUsageIfNeeded();

            // The positive answer opens this app's system details page; app is checked first
            // because startActivity is called on it.
            inboundCallDialog = new SimplePopupPresenter(ok -> {
                if (ok && app != null) {
                    Intent intent = new Intent();
                    // The activity is started from the Application context rather than an
                    // Activity, and Android requires FLAG_ACTIVITY_NEW_TASK in that case.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // Builds a package-scheme URI naming this app, which
                    // ACTION_APPLICATION_DETAILS_SETTINGS uses to pick the app.
                    Uri uri = Uri.fromParts("package", app.getPackageName(), null);
                    intent.setData(uri);
                    app.startActivity(intent);
                }
            });
            inboundCallDialog.takeView(confirmer);

        }

        @Override
        public void dropView(CallSettingsView view) {
            // VoIP settings are updated before the popups and the dialog detach, and
            // super.dropView runs last, once the popups that depend on the view are gone.
            voipHelper.updateVoipSettings();
            cellularPopupHelper.dropView();
            cellNumberRegisteredPopupHelper.dropView();
            inboundCallDialog.dropView(confirmer);
            super.dropView(view);
        }

        public void response() {
            hideProgress();
            getView().updateUI();
        }

        /**
         * Returns the int from getName of the stored access number type, which is Default when
         * none is set.
         */
        public int getAccessNumberName() {
            return accessNumberPreference.get().getName();
        }

        public void accessNumber() {
            trackEvent.invoke(EventType.ACCESS_NUMBER_CLICK);
            Flow.get(getView()).set(new AccessNumberScreen());
        }

        public boolean isVoipEnabled() {
            return voipEnabled.get();
        }

        /**
         * Enabling is asynchronous: the preference stores the result of the permission request, so
         * a denial leaves VoIP off. Disabling writes false and redraws at once.
         */
        public void setVoipEnabled(boolean enabled) {

            if (enabled) {
                rxPermissions.request(Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE)
                        .subscribe(granted -> {
                            // Both RECORD_AUDIO and CALL_PHONE must be granted for granted to be
                            // true.
                            rxPreferences.getBoolean("voip_enabled").set(granted);
                            trackEvent.invoke(granted ? EventType.ENABLE_WIFI_CALLING : EventType.DISABLE_WIFI_CALLING);
                            getView().updateUI();
                        }, throwable -> {
                            Timber.d(throwable, "setVoipEnabled RxPermission Exception Error");
                        });

            } else {
                rxPreferences.getBoolean("voip_enabled").set(false);
                trackEvent.invoke(enabled ? EventType.ENABLE_WIFI_CALLING : EventType.DISABLE_WIFI_CALLING);
                getView().updateUI();
            }
            // Runs in both branches, right after the permission request is issued, so it does not
            // wait for the user's answer.
            showCellNumberRegistered = true;
        }

        /**
         * Reads the app-level VoIP setting from AppSettings, which is separate from the user's
         * voip_enabled preference returned by isVoipEnabled.
         */
        public boolean isVoipSettingsEnabled() {
            return AppSettings.isVoipEnabled(getContext());
        }

        public void callForwarding() {
            trackEvent.invoke(EventType.SETTINGS_CALL_FORWARDING);
            Flow.get(getView()).set(new CallForwardingExtensionListScreen());
        }

        /**
         * distinctUntilChanged drops consecutive equal usage values, so the view is notified only
         * when the data changes.
         */
        public Observable<RubyReceptionistUsageData> rubyUsageData() {
            return userDataHelper.rubyUsage().distinctUntilChanged();
        }

        public void openRubyHandRaiser() {
            trackEvent.invoke(EventType.RUBY_RECEPTIONIST);
            Flow.get(getView()).set(new WebPageScreen("", "https://vendor.example/offer/ruby/new-db"));
        }

        public void incomingCallerId() {
            Flow.get(getView()).set(new IncomingCallerIdScreen());
        }

        public boolean hasGlobalSettings() {
            return AppSettings.loadGlobalPhoneSettingsAccess(getContext());
        }

        public void answeringOption() {
            Flow.get(getView()).set(new AnsweringOptionScreen());
        }

        /**
         * Emits once: empty lists are skipped, and the first entry of the first non-empty list
         * decides. It is true only when that entry's caller ID pass-through type is CallerDNIS.
         * The stream ends when the view is unbound.
         */
        public Observable<Boolean> useGHMNumberAsCallerId() {

            return callForwardingHelper.getAcceptableCallForwardingList()
                    .filter(list -> !list.isEmpty())
                    .flatMap(Observable::from)
                    .take(1)
                    .map(callForwarding -> callForwarding.getCallerIDPassThruType() == APICallerIDPassThruType.CallerDNIS)
                    .compose(RxLifecycle.<Boolean>bindView(getView()));
        }

        public Observable<Boolean> isAnnounceCalls() {
            return callForwardingHelper.observeDefaultDestination()
                    .map(forwarding -> {
                                // A missing default destination counts as announcing calls
                                return forwarding == null ||
                                        forwarding.getCallHandling() == APICallHandlingType.CallAnnounce;
                            }
                    ).compose(RxLifecycle.<Boolean>bindView(getView()));
        }

        /**
         * Returns false when no extension is selected; otherwise it reports whether a greeting is
         * saved for that extension's id.
         */
        public boolean isCustomGreetingEnabled() {
            APIExtension extension = userDataHelper.getSelectedExtension();
            return extension != null && greetingHelper.hasGreetingSaved(extension.getId());
        }

        /**
         * With exactly one valid extension, the greeting screen opens for the selected extension;
         * with zero or several, the extension chooser opens instead.
         */
        public void voicemailGreeting() {
            Path path;
            if (userDataHelper.getValidExtensions().size() == 1) {
                path = new VoicemailGreetingScreen(userDataHelper.getSelectedExtension());
            } else {
                path = new SetupGreetingExtensionScreen();
            }

            Flow.get(getView()).set(path);
        }

        public Observable<Boolean> isDoNotDisturbOn() {
            return callForwardingHelper.isDNDEnabled()
                    .compose(RxLifecycle.<Boolean>bindView(getView()));
        }

        public void toggleDoNotDisturb() {
            trackEvent.invoke(EventType.DO_NOT_DISTURB_TOGGLE);
            // Only the first non-empty list from observeAllDestinationList is taken, so one toggle
            // flips and saves the whole list once.
            callForwardingHelper.observeAllDestinationList()
                    .filter(list -> !list.isEmpty())
                    .take(1)
                    .subscribe(destinationList -> {
                                // Flip every destination based on the state of the first one
                                boolean dndEnabled = destinationList.get(0).getActive();
                                // For example, with three destinations and the first active, all
                                // three become inactive; with the first inactive, all three become
                                // active, whatever their earlier states were.
                                for (APICallForwardingDestination destination : destinationList) {
                                    destination.setActive(!dndEnabled);
                                }
                                // The whole changed list goes in one action, whose start and
                                // finish are handled by the cached pipe bound in onLoad.
                                saveCallDestinationPipe.send(new SaveCallDestinationAction(destinationList));
                                // Called right after send, without waiting for the save to finish.
                                voipHelper.updateVoipSettings();
                            }
                    );
        }

        /**
         * The dialog's positive button leads to the app-details intent built in onLoad.
         */
        public void onInboundCallerIdClick() {
            inboundCallDialog.show(new Confirmation.Builder((View) getView())
                    .setTitle(R.string.inbound_caller_id_dialog_title)
                    .setBody(R.string.inbound_caller_id_dialog_body)
                    .setPositive(R.string.inbound_caller_id_dialog_positive)
                    .setNegative(R.string.inbound_caller_id_dialog_negative)
                    .build());

        }

        /**
         * Either the read or the write contacts permission is enough to return true.
         */
        public boolean isContactsPermissionGranted() {
           return getContext().checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS)== PackageManager.PERMISSION_GRANTED ||
                        getContext().checkCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS)== PackageManager.PERMISSION_GRANTED;

        }

        public boolean isInboundCallExperienceEnabled() {
            return featureFlag.feature(Feature.INBOUND_CALL_EXPERIENCE);
        }


        /**
         * The caller-info choice is read from and written to AppSettings through the Application
         * context.
         */
        public boolean isCallerInfoSelected() {
            return AppSettings.loadCNAMEnabled(app);
        }

        /**
         * Tracks the click and then saves the new value; the view is not redrawn here.
         */
        public void callerInfoSelected(boolean enable) {
            trackEvent.invoke(EventType.CALLER_INFO_CLICK);
            AppSettings.saveCNAMEnabled(app, enable);
        }

        /**
         * Caller info is offered only when AppSettings reports a US system.
         */
        public boolean hasCallerInfo() {
            return AppSettings.isUSSystem(getContext());
        }

        /**
         * Tracks the caller-info status as the string "true" or "false" under the key status, so
         * passing false sends "false".
         */
        public void trackCallerInfo(boolean status) {
            Map<String, String> params = new HashMap<>();
            params.put("status", status ? "true" : "false");
            trackEventData.invoke(EventType.CALLER_INFO_SETTINGS, params);
        }
    }
}
