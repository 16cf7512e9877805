/*
 * Builds the general settings screen, whose Presenter supplies the account, number, extension and
 * plan values the view shows, opens the sub-setting screens and logs the user out. onLoad creates
 * the logout confirmation popup and starts watching the account-cancellation feature flag, and
 * dropView ends that watch. When the user confirms logout, logout() waits for the PubNub logout
 * for at most eight seconds, even if it fails, and then tears down user data, VoIP, the inbox,
 * call history, the use case handler and both caches. It finally replaces the navigation history
 * with the sign-in screen. The tracking methods only send analytics events, and separate methods
 * do the navigation.
 */
package com.prinelin.dialer.ui.screen.settings;

import android.Manifest;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.common.business.AppSettings;
import com.common.entities.APIExtension;
import com.prinelin.dialer.R;
import com.prinelin.dialer.repository.conversations.ConversationsRepository;
import com.prinelin.dialer.repository.inbox.InboxRepository;
import com.prinelin.dialer.service.HistoryCallCache;
import com.prinelin.dialer.service.PubNubMAPIHelper;
import com.prinelin.dialer.service.UserDataHelper;
import com.prinelin.dialer.service.featureflag.FeatureFlag;
import com.prinelin.dialer.service.util.RxUtil;
import com.prinelin.dialer.service.voip.VoipHelper;
import com.prinelin.dialer.ui.ScreenPresenter;
import com.prinelin.dialer.ui.screen.login.SignInScreen;
import com.prinelin.dialer.ui.util.Confirmation;
import com.prinelin.dialer.ui.util.PhoneHelper;
import com.prinelin.dialer.ui.util.SimpleConfirmerPopup;
import com.prinelin.dialer.ui.util.SimplePopupPresenter;
import com.prinelin.dialer.ui.view.settings.GeneralSettingsView;
import com.prinelin.dialer.usecase.UsecaseHandler;
import com.prinelin.dialer.usecase.contacts.DeleteContactUsecase;
import com.prinelin.dialer.util.IBCXLogObserver;
import com.prinelin.dialer.util.StringUtils;
import com.prinelin.dialer.util.cache.Cache;
import com.prinelin.dialer.util.featuremanagement.Feature;
import com.prinelin.domain.tracking.EventType;
import com.prinelin.domain.tracking.TrackEventCase;
import com.prinelin.domain.tracking.TrackEventDataCase;

import flow.Flow;
import flow.History;
import flow.path.Path;

import io.techery.presenta.addition.flow.path.Layout;
import io.techery.presenta.mortarscreen.presenter.InjectablePresenter;
import io.techery.presenta.mortarscreen.presenter.WithPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import javax.inject.Named;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

import timber.log.Timber;

@Layout(R.layout.general_settings_view)
@WithPresenter(GeneralSettingsScreen.Presenter.class)
public class GeneralSettingsScreen extends Path
{
    /**
     * Log tag that clearContacts passes to IBCXLogObserver.
     */
    private static final String TAG = "GeneralSettingsScreen";

    public class Presenter extends ScreenPresenter<GeneralSettingsView>
    {
        @Inject
        UserDataHelper userDataHelper;

        @Inject
        NotificationManager notificationManager;

        @Inject
        PhoneHelper phoneHelper;

        @Inject
        PubNubMAPIHelper pubNubMAPIHelper;

        @Inject
        UsecaseHandler usecaseHandler;

        @Inject
        @Named("pc")
        Cache persitedCache;

        @Inject
        @Named("imc")
        Cache inMemoryCache;

        @Inject
        VoipHelper voipHelper;

        @Inject
        HistoryCallCache historyCallCache;

        @Inject
        InboxRepository inboxRepository;

        @Inject
        ConversationsRepository conversationsRepository;

        @Inject
        DeleteContactUsecase deleteContactUsecase;

        @Inject
        FeatureFlag featureFlag;

        @Inject
        TrackEventCase trackEvent;

        @Inject
        TrackEventDataCase trackEventData;

        /**
         * These four fields are set in onLoad or observeBetaFeaturesFlag, so they are null before
         * the view loads.
         */
        private ClipboardManager clipboard;
        private SimpleConfirmerPopup confirmer;
        private SimplePopupPresenter logoutPopupPresenter;
        private Subscription unleashSubscription;

        @Override
        public void onLoad(Bundle savedInstanceState)
        {
            super.onLoad(savedInstanceState);

            clipboard = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            confirmer = new SimpleConfirmerPopup((View)getView());
            // The callback gets the user's answer, and only true starts the logout. Any other
            // answer just closes the popup.
            logoutPopupPresenter = new SimplePopupPresenter(logout ->
            {
                if (logout)
                    logout();
            });
            // The popup presenter needs this view before showLogoutPopup can call show on it.
            logoutPopupPresenter.takeView(confirmer);

            observeBetaFeaturesFlag();
        }

        @Override
        public void dropView(GeneralSettingsView view)
        {
            super.dropView(view);
            // dropView can run when no watch was started. Setting the field to null keeps a second
            // dropView from unsubscribing twice.
            if (unleashSubscription != null)
            {
                unleashSubscription.unsubscribe();
                unleashSubscription = null;
            }
        }

        public void observeBetaFeaturesFlag()
        {
            // featureChanges can emit more than once, and each value recomputes the subscription
            // row's visibility.
            unleashSubscription = featureFlag
                    .featureChanges(Feature.ACCOUNT_CANCELLATION_FLAG)
                    .subscribe(this::toggleSubscriptionVisibility);
        }

        private void toggleSubscriptionVisibility(boolean isBeta)
        {
            // The row is shown only when the flag is on and the user is an admin. A flag value of
            // true with a non-admin user hides it.
            getView().toggleSubscriptionVisibility(isBeta && userDataHelper.isUserAdmin());
        }

        public String getInitials()
        {
            return userDataHelper.getInitials();
        }

        public String getName()
        {
            return userDataHelper.getName();
        }

        public String getOutGoingNumber()
        {
            return phoneHelper.formatNumber(AppSettings.loadOutGoingNumber(getContext()));
        }

        public String getEmail()
        {
            return userDataHelper.getEmail();
        }

        public String getMyExtensionName()
        {
            // With no selected extension the label is empty rather than an error.
            APIExtension extension = userDataHelper.getSelectedExtension();
            if (extension == null)
                return "";
            String extName = "";
            boolean isNameEmpty = TextUtils.isEmpty(extension.getExtensionName());
            // An empty or null extension name adds no suffix. Otherwise the trimmed name goes
            // through StringUtils.firstUpperCase and is added after " - ", following the
            // extension_prefix string that holds the number.
            if (!isNameEmpty)
                extName = " - " + StringUtils.firstUpperCase(extension.getExtensionName().trim());
            return getContext().getString(R.string.extension_prefix, extension.getNumber()) + extName;
        }

        public String getCustomerId()
        {
            return userDataHelper.getUserDetails().getExternalCustomerId();
        }

        public String getPlan()
        {
            return userDataHelper.getUserDetails().getPlanName();
        }

        public void myExtension()
        {
            // The click event is sent before the navigation.
            trackEvent.invoke(EventType.EXTENSION_SETTINGS_CLICK);
            Flow.get((View)getView()).set(new SetupMyExtensionSettingScreen());
        }

        public String getPrimaryPin()
        {
            return userDataHelper.getUserDetails().getMasterPin();
        }

        public void showLogoutPopup()
        {
            Confirmation confirmation = new Confirmation.Builder((View)getView())
                    .setTitle(R.string.logout_dialog_title)
                    .setBody(R.string.logout_dialog_message)
                    .setPositive(R.string.yes)
                    .setNegative(R.string.no)
                    .build();

            logoutPopupPresenter.show(confirmation);
        }

        private void logout()
        {
            // The progress indicator stays until the subscriber below hides it after the helpers
            // finish.
            showCircleProgress();
            logoutHelpers()
                    .onErrorResumeNext(Observable.just(null))
                    .subscribe(r ->
                    {
                        // makeLogout runs before usecaseHandler.shutdown because clearContacts
                        // submits a use case through that handler. The caches are cleared only
                        // after the helpers that may read them are done.
                        makeLogout();
                        hideProgress();
                        usecaseHandler.shutdown();
                        pubNubMAPIHelper.destroy();
                        inMemoryCache.clear();
                        persitedCache.clear();
                        // A single-entry history with REPLACE leaves the sign-in screen as the
                        // only screen, so back cannot return to settings.
                        Flow.get((View)getView()).setHistory(History.single(new SignInScreen()), Flow.Direction.REPLACE);
                    }, e -> Timber.d(e, "logout"));
        }

        // Waits for the PubNub logout, but no longer than 8 seconds.
        private Observable<Object> logoutHelpers()
        {
            // The PubNub logout is subscribed on RxUtil's scheduler.
            Observable<Object> stopPubNub = pubNubMAPIHelper.logout().subscribeOn(RxUtil.getScheduler());
            // take(1) passes whichever item comes first. If PubNub emits after 2 s, that item wins
            // and the interval is dropped. If PubNub emits nothing by 8 s, the interval's first
            // tick (0L) wins instead.
            Observable<Object> resultStopPubNub = stopPubNub.mergeWith(Observable.interval(8, TimeUnit.SECONDS)).take(1);
            // Switching to the main thread lets the subscriber in logout touch the view and Flow.
            return resultStopPubNub.observeOn(AndroidSchedulers.mainThread());
        }

        private void makeLogout()
        {
            notificationManager.cancel(1001);
            userDataHelper.logout();
            voipHelper.destroy();
            inboxRepository.clear();
            historyCallCache.clear();
            // Contact deletion comes last, after the user data and the VoIP, inbox and history
            // state are cleared.
            clearContacts();
        }

        private void clearContacts()
        {
            Context context = getContext();
            // Deletion needs both contact permissions and the INBOUND_CALL_EXPERIENCE feature. If
            // any one is missing, contacts are left as they are.
            if (context.checkCallingOrSelfPermission(Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                context.checkCallingOrSelfPermission(Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED &&
                featureFlag.feature(Feature.INBOUND_CALL_EXPERIENCE))
            {
                // The outcome is only logged, with one event type for success and another for
                // error, and logout does not wait for it.
                usecaseHandler.execute(deleteContactUsecase, null)
                    .subscribe(new IBCXLogObserver(TAG,
                            EventType.IBCX_DELETE_DUMMY_CONTACT_WHEN_LOGOUT,
                            EventType.IBCX_ERROR_DELETE_DUMMY_CONTACT_WHEN_LOGOUT));
            }
        }

        public boolean isSetupMyExtensionEnabled()
        {
            // Needs at least two valid extensions. One extension gives false and two give true.
            return getExtensions().size() > 1;
        }

        private List<UUID> getExtensions()
        {
            return userDataHelper.getValidExtensionUUIDList();
        }

        public void defaultPhone()
        {
            trackEvent.invoke(EventType.DEFAULT_PHONE_NUMBER_SETTINGS_CLICK);
            Flow.get((View)getView()).set(new SetupDefaultPhoneNumberScreen());
        }

        public void copyPhone()
        {
            // Copies the formatted outgoing number, not the raw saved one, under an empty clip
            // label.
            clipboard.setPrimaryClip(ClipData.newPlainText("", getOutGoingNumber()));
            // toastHelper comes from ScreenPresenter, and ScreenPresenter_MembersInjector injects
            // it.
            toastHelper.showStatusToast(0, R.string.copy_to_clipboard);
        }

        public String getMyMobileNumber()
        {
            return phoneHelper.formatNumber(userDataHelper.getMyCellNumber());
        }

        public void myMobileNumber()
        {
            Flow.get((View)getView()).set(new SetupMyNumberSettingScreen());
        }

        public void subscriptionInfo()
        {
            Flow.get((View)getView()).set(new SubscriptionDetailsSettingsScreen());
        }

        public void myMobileNumberTrack()
        {
            trackEvent.invoke(EventType.SETTINGS_GENERAL_MY_NUMBER);
        }

        public void defaultPhoneTrack()
        {
            trackEvent.invoke(EventType.SETTINGS_GENERAL_GH_NUMBER);
        }

        public void myExtensionTracking()
        {
            trackEvent.invoke(EventType.SETTINGS_GENERAL_EXTENSION);
        }

        public void logoutTrack()
        {
            Timber.d("User Logout: MANUAL");
            // Untyped map whose single property marks the sign-out as coming from a UI tap.
            HashMap properties = new HashMap();
            properties.put("event_type", "ui_tap");
            trackEventData.invoke(EventType.SIGN_OUT, properties);
        }

        public Presenter(InjectablePresenter.PresenterInjector injector)
        {
            super(injector);
        }
    }
}
